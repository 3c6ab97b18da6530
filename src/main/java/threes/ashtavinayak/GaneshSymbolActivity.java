/*
 * Reuses the festival screen by reassigning its layout, WebView id and info string before onCreate
 * reads them.
 */
package threes.ashtavinayak;

//Shows the picture of Ganesha and the meaning of his form, as GaneshFestival shows the festival
public class GaneshSymbolActivity extends GaneshFestival
{
	public GaneshSymbolActivity()
	{
		layout=R.layout.ganeshsymbol;
		infoview=R.id.wvinfosymbol;
		info=R.string.GaneshStoryString;
	}
}
