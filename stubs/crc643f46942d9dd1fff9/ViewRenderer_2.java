// Stand-in for Xamarin.Forms' crc643f46942d9dd1fff9.ViewRenderer_2, the Java peer of
// ViewRenderer<TView, TNativeView>, which no registry serves.
package crc643f46942d9dd1fff9;

/**
 * Holds the renderer's native view as its child and lays it out over its own bounds.
 */
public class ViewRenderer_2
	extends android.view.ViewGroup
{
	public ViewRenderer_2 (android.content.Context context, android.util.AttributeSet attrs, int defStyle)
	{
		super (context, attrs, defStyle);
	}

	public ViewRenderer_2 (android.content.Context context, android.util.AttributeSet attrs)
	{
		super (context, attrs);
	}

	public ViewRenderer_2 (android.content.Context context)
	{
		super (context);
	}

	protected void onLayout (boolean changed, int l, int t, int r, int b)
	{
		for (int i = 0; i < getChildCount (); i++) {
			getChildAt (i).measure (MeasureSpec.makeMeasureSpec (r - l, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec (b - t, MeasureSpec.EXACTLY));
			getChildAt (i).layout (0, 0, r - l, b - t);
		}
	}
}
