// Stand-in for youth banner 1.4.x (com.youth.banner): only the members this app calls.
package com.youth.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youth.banner.listener.OnBannerClickListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * A looping ViewPager of images. With N > 1 images the pager holds N + 2 pages (a copy of the last
 * image first and of the first image last), so pages 1..N are the real images, and positions passed
 * to the listeners are 1-based. Auto-play moves on every delay, pausing while a finger is down.
 */
public class Banner extends FrameLayout {

    private final ViewPager mPager;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private List<?> mImages = new ArrayList<Object>();
    private ImageLoader mImageLoader;
    private int mDelayTime = 2000;
    private int mCount;
    private boolean mStarted;
    private OnBannerClickListener mOnBannerClickListener;
    private ViewPager.OnPageChangeListener mOnPageChangeListener;

    private final Runnable mAutoPlay = new Runnable() {
        @Override
        public void run() {
            if (mCount > 1) {
                if (mPager.getCurrentItem() > mCount) mPager.setCurrentItem(1, false);
                // The pager slides at ViewPager's own speed, whereas the library fits its pager
                // with a scroller of its own whose duration can be set.
                mPager.setCurrentItem(mPager.getCurrentItem() + 1);
                mHandler.postDelayed(this, mDelayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager(context);
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                if (mOnPageChangeListener != null) mOnPageChangeListener.onPageScrolled(position, offset, offsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                if (mOnPageChangeListener != null) mOnPageChangeListener.onPageSelected(realPosition(position) + 1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_IDLE && mCount > 1) {
                    int current = mPager.getCurrentItem();
                    if (current == 0) mPager.setCurrentItem(mCount, false);
                    else if (current == mCount + 1) mPager.setCurrentItem(1, false);
                }
                if (mOnPageChangeListener != null) mOnPageChangeListener.onPageScrollStateChanged(state);
            }
        });
    }

    /** 0-based index into the image list for a pager position. */
    private int realPosition(int pagerPosition) {
        if (mCount <= 1) return 0;
        return ((pagerPosition - 1) % mCount + mCount) % mCount;
    }

    public Banner setDelayTime(int delayTime) {
        mDelayTime = delayTime;
        return this;
    }

    public Banner setImages(List<?> images) {
        mImages = images == null ? new ArrayList<Object>() : images;
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
        return this;
    }

    public Banner setOnBannerClickListener(OnBannerClickListener listener) {
        mOnBannerClickListener = listener;
        return this;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mOnPageChangeListener = listener;
    }

    /** Builds the pages from the current images and starts auto-play; may be called again with new data. */
    public Banner start() {
        stopAutoPlay();
        mCount = mImages.size();
        final List<View> pages = new ArrayList<View>();
        int pageCount = mCount > 1 ? mCount + 2 : mCount;
        for (int i = 0; i < pageCount; i++) {
            final int real = realPosition(i);
            Context context = getContext();
            ImageView image = mImageLoader != null ? mImageLoader.createImageView(context) : new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (mImageLoader != null) mImageLoader.displayImage(context, mImages.get(real), image);
            image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnBannerClickListener != null) mOnBannerClickListener.OnBannerClick(real + 1);
                }
            });
            pages.add(image);
        }
        // Only the pages are built: there is no indicator or title strip, which the library draws
        // over the images by default.
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = pages.get(position);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        mPager.setCurrentItem(mCount > 1 ? 1 : 0, false);
        mStarted = true;
        startAutoPlay();
        return this;
    }

    private void startAutoPlay() {
        mHandler.removeCallbacks(mAutoPlay);
        if (mStarted && mCount > 1) mHandler.postDelayed(mAutoPlay, mDelayTime);
    }

    public void stopAutoPlay() {
        mStarted = false;
        mHandler.removeCallbacks(mAutoPlay);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mHandler.removeCallbacks(mAutoPlay);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startAutoPlay();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mHandler.removeCallbacks(mAutoPlay);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoPlay();
    }
}
