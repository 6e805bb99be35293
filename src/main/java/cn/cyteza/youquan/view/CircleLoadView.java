/*
 * Animates an arc from nothing up to a given angle, then reports completion through an
 * ITaskListener. doLoad resets progress, picks a step delay and starts a worker thread that adds 2
 * degrees per step and requests redraws. onDraw sweeps the arc by mProgress degrees. On reaching
 * the target the worker waits 500 ms and signals handler, which calls the listener with null.
 */
package cn.cyteza.youquan.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.youquan.biz.ITaskListener;

public class CircleLoadView extends View {

	// 当前进度
	private int mProgress;
	// 圆环的颜色
	private int mFirstColor;
	// 圆环的宽度
	private int mCircleWidth;

	private Paint mPaint;

	// 转动速度(时间)
	private int mSpeed;
	// 绘制当前进度
	private boolean isDrawCircle = true;

	ITaskListener listener;
	int center;
	int radius;
	
	public CircleLoadView(Context context) {
        super(context);
        init();
    }

    public CircleLoadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircleLoadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
	/**
	 * 设置绘制属性
	 */

	private void init() {
		mCircleWidth = ViewHelper.dipToPixels(getContext(), 5);
		mPaint = new Paint();
		mPaint.setStrokeWidth(mCircleWidth); // 设置圆环的宽度
		mPaint.setAntiAlias(true); // 消除锯齿
		mPaint.setStyle(Paint.Style.STROKE); // 设置空心
		mPaint.setColor(getResources().getColor(R.color.themeColor));
	}

	public void doLoad(Context context, final int progressNum, ITaskListener listener) {
		center = ViewHelper.dipToPixels(context, 160);
		radius = ViewHelper.dipToPixels(context, 6);
		this.listener= listener;
		mProgress = 0;
		isDrawCircle = true;
		// Larger targets step twice as fast. A target of 360 takes 180 steps of 10 ms, and a
		// target of 180 takes 90 steps of 20 ms, so both take about 1.8 s.
		if(progressNum > 180){
			this.mSpeed = 10;
		}else{			
			this.mSpeed = 20;
		}
		postInvalidate();
		new Thread() {

			@Override
			public void run() {
				while (isDrawCircle) {
					try {
						Thread.sleep(mSpeed);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					mProgress += 2;
					postInvalidate();
					// Progress grows by 2, so an odd target such as 91 ends at 92.
					if (mProgress >= progressNum) {
						isDrawCircle = false;
						try {
							Thread.sleep(500);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						handler.sendEmptyMessage(0);
					} else {
						isDrawCircle = true;
					}
				}
			}

		}.start();
	}

	private Handler handler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			listener.taskFinished(null);
			super.handleMessage(msg);
		}
		
	};
	@Override
	protected void onDraw(Canvas canvas) {
		// The arc starts at 90 degrees, the bottom of the oval, and sweeps clockwise; the bounding
		// box runs from the stroke width to 160dp on both axes.
		RectF oval = new RectF(mCircleWidth, mCircleWidth, center, center);
		canvas.drawArc(oval, 90, 0 + mProgress, false, mPaint); // 根据进度画圆弧
	}

}
