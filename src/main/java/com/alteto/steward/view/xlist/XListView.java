/*
 * Adds a pull-down header and a click-to-load footer to a ListView. Dragging at the top grows the
 * header with damping; releasing past its content height sets mRefreshing and calls onRefresh. A
 * footer click sets mLoading and calls onLoadMore. Each flag blocks a second start until the
 * caller ends it with stopRefresh or stopLoadMore, which also reset the header or footer views.
 */
package com.alteto.steward.view.xlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alteto.steward.R;

/**
 * 下拉刷新、点击底部加载更多的 ListView。头部始终占 position 0（调用方用 position-1 取数据）。
 */
public class XListView extends ListView {

	private View mHeaderView, mHeaderContent, mArrow, mHeaderProgress;
	private TextView mHintView, mTimeView;
	private View mFooterView, mFooterContent, mFooterProgress;
	private TextView mFooterHint;
	private IXListViewListener mListener;
	/**
	 * Pull-refresh starts on and pull-load starts off; mRefreshing and mLoading are the
	 * in-progress flags.
	 */
	private boolean mEnablePullRefresh = true, mEnablePullLoad, mRefreshing, mLoading, mFooterReady;
	private int mHeaderHeight;// 头部内容高度，下拉超过它松手即刷新
	/**
	 * -1 means no touch is in progress; it is set on DOWN and cleared on UP or CANCEL.
	 */
	private float mLastY = -1;

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = LayoutInflater.from(context);
		mHeaderView = inflater.inflate(R.layout.xlistview_header, this, false);
		mHeaderContent = mHeaderView.findViewById(R.id.xlistview_header_content);
		mHintView = (TextView) mHeaderView.findViewById(R.id.xlistview_header_hint_textview);
		mTimeView = (TextView) mHeaderView.findViewById(R.id.xlistview_header_time);
		mArrow = mHeaderView.findViewById(R.id.xlistview_header_arrow);
		mHeaderProgress = mHeaderView.findViewById(R.id.xlistview_header_progressbar);
		// This reads the layout's declared height, not a measured one, so a fixed size in the
		// layout is what sets the release threshold.
		mHeaderHeight = mHeaderContent.getLayoutParams().height;
		// Only the outer header view collapses to zero, so the content keeps its size for when it
		// is pulled into view.
		setHeaderHeight(0);
		addHeaderView(mHeaderView, null, false);

		mFooterView = inflater.inflate(R.layout.xlistview_footer, this, false);
		mFooterContent = mFooterView.findViewById(R.id.xlistview_footer_content);
		mFooterProgress = mFooterView.findViewById(R.id.xlistview_footer_progressbar);
		mFooterHint = (TextView) mFooterView.findViewById(R.id.xlistview_footer_hint_textview);
		// Footer content starts hidden; the footer view itself is added later, in setAdapter.
		setPullLoadEnable(false);
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// 底部只加一次（setAdapter 可能被反复调用）
		if (!mFooterReady) {
			mFooterReady = true;
			// Added before super.setAdapter so the footer is in the list when the adapter is
			// wrapped.
			addFooterView(mFooterView, null, false);
		}
		super.setAdapter(adapter);
	}

	public void setPullRefreshEnable(boolean enable) {
		mEnablePullRefresh = enable;
		// Only hides the content; onTouchEvent checks the flag, so the header cannot be pulled
		// while refresh is disabled.
		mHeaderContent.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
	}

	public void setPullLoadEnable(boolean enable) {
		mEnablePullLoad = enable;
		if (enable) {
			// Enabling clears any unfinished load, so the footer is clickable again.
			mLoading = false;
			mFooterContent.setVisibility(View.VISIBLE);
			setFooterState(false);
			mFooterView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					startLoadMore();
				}
			});
		} else {
			mFooterContent.setVisibility(View.GONE);
			mFooterView.setOnClickListener(null);
		}
	}

	public void stopRefresh() {
		if (mRefreshing) {
			mRefreshing = false;
			// mRefreshing is cleared before setHeaderState runs, so the arrow shows and the
			// progress hides.
			setHeaderHeight(0);
			setHeaderState(false);
		}
	}

	public void stopLoadMore() {
		if (mLoading) {
			mLoading = false;
			setFooterState(false);
		}
	}

	public void setRefreshTime(String time) {
		mTimeView.setText(time);
	}

	public void setXListViewListener(IXListViewListener l) {
		mListener = l;
	}

	private void startLoadMore() {
		// A tap during a load is ignored until stopLoadMore or setPullLoadEnable(true) clears
		// mLoading.
		if (mLoading) {
			return;
		}
		mLoading = true;
		setFooterState(true);
		if (mListener != null) {
			mListener.onLoadMore();
		}
	}

	private void setFooterState(boolean loading) {
		mFooterProgress.setVisibility(loading ? View.VISIBLE : View.GONE);
		mFooterHint.setText(loading ? "正在加载..." : "查看更多");
	}

	/** ready：已拉过头部高度，松手即刷新 */
	private void setHeaderState(boolean ready) {
		mArrow.setVisibility(mRefreshing ? View.INVISIBLE : View.VISIBLE);
		// ready turns the arrow upside down to show that releasing will refresh.
		mArrow.setRotation(ready ? 180 : 0);
		mHeaderProgress.setVisibility(mRefreshing ? View.VISIBLE : View.INVISIBLE);
		mHintView.setText(mRefreshing ? "正在加载..." : ready ? "松开刷新数据" : "下拉刷新");
	}

	private void setHeaderHeight(int height) {
		ViewGroup.LayoutParams lp = mHeaderView.getLayoutParams();
		// Clamped so an upward drag can shrink the header only to zero.
		lp.height = Math.max(height, 0);
		mHeaderView.setLayoutParams(lp);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mLastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			float deltaY = ev.getRawY() - mLastY;
			mLastY = ev.getRawY();
			int visible = mHeaderView.getLayoutParams().height;
			// Pulls only when the header row is at the top and either the header is already open
			// or the finger moves down, so ordinary scrolling is left alone.
			if (mEnablePullRefresh && !mRefreshing && getFirstVisiblePosition() == 0
					&& (visible > 0 || deltaY > 0)) {
				// 阻尼：手指移动的一部分变为头部高度
				setHeaderHeight(visible + (int) (deltaY / 1.8f));
				// With 60 px header content, a 120 px downward move from closed gives 120 / 1.8 =
				// 66 px, which is past 60, so the hint switches to release.
				setHeaderState(mHeaderView.getLayoutParams().height > mHeaderHeight);
				// Keeps the list pinned to the header while it resizes.
				setSelection(0);
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			mLastY = -1;
			if (!mRefreshing && mHeaderView.getLayoutParams().height > 0) {
				// Past the threshold, mRefreshing is set before the header snaps to exactly
				// mHeaderHeight, so progress shows while onRefresh runs; below it, the header
				// closes.
				if (mEnablePullRefresh && mHeaderView.getLayoutParams().height > mHeaderHeight) {
					mRefreshing = true;
					setHeaderHeight(mHeaderHeight);
					setHeaderState(false);
					if (mListener != null) {
						mListener.onRefresh();
					}
				} else {
					setHeaderHeight(0);
				}
			}
			break;
		}
		// The event always reaches ListView as well, so scrolling and item clicks still work.
		return super.onTouchEvent(ev);
	}

	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}
}
