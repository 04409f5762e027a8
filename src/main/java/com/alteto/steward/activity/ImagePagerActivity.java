/*
 * Shows a list of image URLs full-screen in a ViewPager, one page per URL, with a row of square
 * dots underneath marking the current page. startImagePagerActivity copies the URLs and a start
 * index into the intent, and onCreate reads them back. onCreate then builds one dot per URL and
 * gives the pager an adapter that inflates each page and hands the download to ImageLoadUtils.
 * Both the initial position and later page changes go through selectGuide, which recolours the
 * dots.
 */
package com.alteto.steward.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alteto.steward.R;
import com.alteto.steward.adapter.ImageLoadUtils;
import com.alteto.steward.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 大图浏览，左右滑动切换，底部圆点指示当前图片
 */
public class ImagePagerActivity extends BaseActivity {

    /**
     * Extra keys used by both startImagePagerActivity and onCreate, so the two must agree on these
     * names.
     */
    public static final String INTENT_IMGURLS = "imgurls";
    public static final String INTENT_POSITION = "position";

    private LinearLayout guideGroup;

    public static void startImagePagerActivity(Context context, List<String> imgUrls, int position) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        // The URLs are copied into an ArrayList because this extra only accepts that type, so
        // callers may pass any List, such as a singleton list.
        intent.putStringArrayListExtra(INTENT_IMGURLS, new ArrayList<String>(imgUrls));
        intent.putExtra(INTENT_POSITION, position);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_imagepager);
        final List<String> imgUrls = getIntent().getStringArrayListExtra(INTENT_IMGURLS);
        int position = getIntent().getIntExtra(INTENT_POSITION, 0);
        // A single pool and handler pair serves every page of this pager.
        final Object[] imageLoadObj = ImageLoadUtils.initImageLoad(this);

        guideGroup = (LinearLayout) findViewById(R.id.guideGroup);
        for (int i = 0; i < imgUrls.size(); i++) {
            View dot = new View(this);
            // Each dot is 8 dp converted to pixels, with half that as its left and right margin;
            // at density 2.0 that is a 16 px square with 8 px margins.
            int size = (int) (8 * getResources().getDisplayMetrics().density);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            guideGroup.addView(dot, params);
        }
        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imgUrls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as the page object, so an identity
                // comparison is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_pager_image, container, false);
                // Loading is asynchronous: the page stays empty until the bitmap arrives, and
                // stays empty if the download fails.
                ImageLoadUtils.loadImage(imageLoadObj, imgUrls.get(position), (ImageView) view.findViewById(R.id.image));
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectGuide(position);
            }
        });
        // Jumping to the start page may not fire onPageSelected, for example when it is already
        // page 0, so the dots are also coloured directly.
        pager.setCurrentItem(position);
        selectGuide(position);
    }

    /** 当前图片的圆点为白色，其余为灰色 */
    private void selectGuide(int position) {
        // A position outside 0 to count-1 leaves every dot grey.
        for (int i = 0; i < guideGroup.getChildCount(); i++) {
            guideGroup.getChildAt(i).setBackgroundColor(i == position ? Color.WHITE : 0xff808080);
        }
    }
}
