package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.FrameLayout;

/**
 * Stand-in for AndroidSwipeLayout's SwipeLayout: the first child is the bottom view (laid out at
 * the right edge), the last child the surface above it. A horizontal drag slides the surface to the
 * left, by at most the bottom view's width, to show the bottom view; {@link #close()} slides it
 * back. A tap that is no drag closes an open row, or clicks the row of the list it is in.
 */
public class SwipeLayout extends FrameLayout {
    private final int touchSlop;
    private float downX, downY, startX;
    private boolean dragging;

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * 底层靠右, 正好在表层滑开后让出的位置
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View bottomView = getChildAt(0);
        bottomView.offsetLeftAndRight(getWidth() - getPaddingRight() - bottomView.getRight());
    }

    private View surface() {
        return getChildAt(getChildCount() - 1);
    }

    private int bottomWidth() {
        return getChildAt(0).getWidth();
    }

    /**
     * 露出底层
     */
    private void open() {
        surface().setTranslationX(-bottomWidth());
    }

    /**
     * 收回底层
     */
    public void close() {
        // Jumps back at once, unlike the library's close(), which animates by default.
        surface().setTranslationX(0);
    }

    /**
     * 跟随手指, 横向拖动超过 touchSlop 后开始滑动
     */
    private boolean track(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                startX = surface().getTranslationX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (!dragging && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    // Only a bottom view on the right edge is handled; the library also supports
                    // other drag edges.
                    surface().setTranslationX(Math.max(-bottomWidth(), Math.min(0, startX + dx)));
                }
                break;
        }
        return dragging;
    }

    /**
     * 收起时由本层接下所有触摸 (底层被盖住, 不能点到); 露出时底层可点, 横向拖动仍归本层
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return track(ev) || surface().getTranslationX() == 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        track(ev);
        int action = ev.getActionMasked();
        if (dragging && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            if (surface().getTranslationX() < -bottomWidth() / 2f) {
                open();
            } else {
                close();
            }
        } else if (action == MotionEvent.ACTION_UP) {
            if (surface().getTranslationX() != 0) {
                close();
            } else {
                clickItem();
            }
        }
        return true;
    }

    /**
     * 没有滑动的点击: 交给所在列表的 OnItemClickListener
     */
    private void clickItem() {
        for (ViewParent p = getParent(); p instanceof View; p = p.getParent()) {
            if (p instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) p;
                int position = list.getPositionForView(this);
                if (position != AdapterView.INVALID_POSITION) {
                    list.performItemClick(this, position, list.getItemIdAtPosition(position));
                }
                return;
            }
        }
    }
}
