/*
 * Stretches or shortens ViewPager's page-change animation. The constructor uses reflection to read
 * ViewPager's private static interpolator and to swap its private scroller for a
 * ScrollerCustomDuration. That scroller multiplies each requested scroll duration by scrollFactor.
 */
package in.fenmetra.util;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import java.lang.reflect.Field;

/**
 * A ViewPager whose page-change scroll can be slowed down by a factor.
 */
public class ViewPagerCustomDuration extends ViewPager {

	private ScrollerCustomDuration mScroller;

	public ViewPagerCustomDuration(Context context, AttributeSet attrs) {
		super(context, attrs);
		try {
			Field interpolator = ViewPager.class.getDeclaredField("sInterpolator");
			interpolator.setAccessible(true);
			mScroller = new ScrollerCustomDuration(context, (Interpolator) interpolator.get(null));
			Field scroller = ViewPager.class.getDeclaredField("mScroller");
			scroller.setAccessible(true);
			scroller.set(this, mScroller);
		} catch (ReflectiveOperationException e) {
			// If either private field is missing, construction fails rather than leaving the pager
			// with its stock scroller.
			throw new IllegalStateException(e);
		}
	}

	public void setScrollDurationFactor(double scrollFactor) {
		mScroller.scrollFactor = scrollFactor;
	}

	private static class ScrollerCustomDuration extends Scroller {
		private double scrollFactor = 1;

		ScrollerCustomDuration(Context context, Interpolator interpolator) {
			super(context, interpolator);
		}

		@Override
		public void startScroll(int startX, int startY, int dx, int dy, int duration) {
			// The cast truncates, so 333 ms at factor 1.5 gives 499 rather than 500; factor 1
			// leaves durations unchanged.
			super.startScroll(startX, startY, dx, dy, (int) (duration * scrollFactor));
		}
	}
}
