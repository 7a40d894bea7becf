/*
 * Manages one floating popup view and the activity content frame it sits in. Two lazily created
 * instances exist, one from get and one from getAudioBookFloatView, each with its own view and
 * container. Callers attach a container, usually an activity's android.R.id.content, and then add
 * a type. The first add inflates the view, fills its icon and playing state from the hall or
 * audiobook manager, and puts it in the remembered container; later adds only refresh it. remove
 * posts the removal to the main thread and clears the view, so the next add builds a new one.
 */
package com.fenrivel.android.avatalk.view.keep;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.app.BaseApp;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.mvvm.audio.manager.AudioBookPlayManager;
import com.fenrivel.android.avatalk.mvvm.event.WecoEventViewModel;
import com.fenrivel.android.avatalk.mvvm.hall.manager.HallKeepManager;
import com.fenrivel.android.avatalk.view.keep.utils.EnContext;
import com.yalantis.ucrop.util.ScreenUtils;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.ref.WeakReference;

/**
 * Fixed pop up window manager Used to construct flating view 
 *
 */
public class FloatingView implements IFloatingView{

	/**
	 * Type from the last add call; getParams reads it to choose the bottom margin.
	 */
	@FloatViewType
	private String floatViewType = FloatViewType.FLOAT_VIEW_TYPE_HALL;


	/**
	 * Source-only marker for strings that must be one of the float type constants below.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER, ElementType.LOCAL_VARIABLE, ElementType.TYPE_USE})

	public @interface FloatViewType {
		// Lives floating window type
		String FLOAT_VIEW_TYPE_HALL = "FLOAT_VIEW_TYPE_HALL";
		String Float_VIEW_TYPE_AUDIOBOOK = "Float_VIEW_TYPE_AUDIOBOOK";
	}

	/**
	 * Double-checked lazy singletons; volatile makes the fully built instance visible to other
	 * threads.
	 */
	private static volatile FloatingView mInstance;
	private static volatile FloatingView mInstantForAudioBook;
	
	private int mLayoutId = R.layout.keep_room_float_view;
	private EnFloatingView floatView;
	/**
	 * Held weakly so this long-lived singleton does not keep an activity's container alive.
	 */
	private WeakReference<FrameLayout> mContainer;

	/**
	 * What is actually shown. customView(FloatingMagnetView) can replace it, so it may differ from
	 * floatView, the view this class inflated itself.
	 */
	private FloatingMagnetView mEnFloatingView;
	
	private FloatingView() {
		
	}
	
	public static IFloatingView get() {
		if (mInstance == null) {
			synchronized (FloatingView.class) {
				if (mInstance == null) {
					mInstance = new FloatingView();
				}
			}
		}
		return mInstance;
	}
	public static IFloatingView getAudioBookFloatView() {
		if (mInstantForAudioBook == null) {
			synchronized (FloatingView.class) {
				if (mInstantForAudioBook == null) {
					mInstantForAudioBook = new FloatingView();
				}
			}
		}
		return mInstantForAudioBook;
	}

	@Override
	public IFloatingView remove() {
		// Posted to the main looper so the view is removed on the UI thread. The null check inside
		// covers a removal that has already run.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (mEnFloatingView == null) {
					return;
				}
				if (ViewCompat.isAttachedToWindow(mEnFloatingView) && getContainer() != null) {
					getContainer().removeView(mEnFloatingView);
				}
				// Clearing this reference is what makes the next ensureFloatingView inflate a
				// fresh view.
				mEnFloatingView = null;
			}
		});
		return this;
	}
	
	private void ensureFloatingView(@FloatViewType final String type) {
		// Locks the instance so two concurrent adds cannot both see no view and both inflate one.
		synchronized (this){
			// A view already exists: only its type, icon and playing state are refreshed, and it
			// is not added to a container again.
			if (mEnFloatingView != null) {
				if (floatView != null) {
					floatView.setKeepModel(type);
					this.floatViewType = type;
					if (type == FloatViewType.FLOAT_VIEW_TYPE_HALL) {
						floatView.setIconUrl(HallKeepManager.Companion.get().getHallIconUrl());
					}else if (type == FloatViewType.Float_VIEW_TYPE_AUDIOBOOK) {
						floatView.setIconUrl(AudioBookPlayManager.INSTANCE.getCurrentAudioRecord().getBookInfo().getImage());
						floatView.setPlaying(AudioBookPlayManager.INSTANCE.isPlaying());
					}
				}
				return;
			}
			// Built with EnContext rather than an activity; mLayoutId may have been changed
			// beforehand by customView(int).
			floatView = new EnFloatingView(EnContext.get(), mLayoutId);
			//close daoke button
			IconfontTextView dismissView = floatView.findViewById(R.id.popup_close);
			mEnFloatingView = floatView;
			// The close button calls onRemove on the shown view. For the hall type it also posts
			// true to the keep status LiveData, using the type captured when this view was built.
			dismissView.setOnClickListener(v -> {
				if (mEnFloatingView != null) {
					mEnFloatingView.onRemove();
					if (type == FloatViewType.FLOAT_VIEW_TYPE_HALL) {
						WecoEventViewModel.Companion.getInstance().getKeepStatusChangeLiveData().postValue(true);
					}

				}
				
			});
			floatView.setKeepModel(type);
			this.floatViewType = type;
			// Runs after floatViewType is set, because getParams picks the margin from it.
			floatView.setLayoutParams(getParams());
			//Set the avatar
			if (type == FloatViewType.FLOAT_VIEW_TYPE_HALL) {
				floatView.setIconUrl(HallKeepManager.Companion.get().getHallIconUrl());
			}else if (type == FloatViewType.Float_VIEW_TYPE_AUDIOBOOK) {
				floatView.setIconUrl(AudioBookPlayManager.INSTANCE.getCurrentAudioRecord().getBookInfo().getImage());
				floatView.setPlaying(AudioBookPlayManager.INSTANCE.isPlaying());

			}
			// With no container attached yet, nothing is added here; a later attach adds the view.
			addViewToWindow(floatView);
		}
	}

	@Override
	public IFloatingView add(@FloatViewType String type) {
		ensureFloatingView(type);
		return this;
	}

	@Override
	public IFloatingView attach(Activity activity) {
		return attach(getActivityRoot(activity));
	}

	@Override
	public IFloatingView attach(FrameLayout container) {
		// With a view present, it does nothing if the view is already in this container, and
		// otherwise moves it there from its old parent. With no view, the container is only
		// remembered for a later add.
		if (container != null && mEnFloatingView != null) {
			if (mEnFloatingView.getParent() == container) {
				return this;
			}
			if (mEnFloatingView.getParent() != null) {
				((ViewGroup) mEnFloatingView.getParent()).removeView(mEnFloatingView);
			}
			mContainer = new WeakReference<>(container);
			container.addView(mEnFloatingView);
			return this;
		}
		mContainer = new WeakReference<>(container);
		return this;
	}

	@Override
	public IFloatingView detach(Activity activity) {
		return detach(getActivityRoot(activity));
	}

	@Override
	public IFloatingView detach(FrameLayout container) {
		// The view is removed only while attached. The container is forgotten only if it is the
		// remembered one; detaching from another container leaves mContainer as it was.
		if (mEnFloatingView != null && container != null && ViewCompat.isAttachedToWindow(mEnFloatingView)) {
			container.removeView(mEnFloatingView);
		}
		if (getContainer() == container) {
			mContainer = null;
		}
		return this;
	}

	@Override
	public FloatingMagnetView getView() {
		return mEnFloatingView;
	}

	@Override
	public IFloatingView customView(FloatingMagnetView customView) {
		// Only the shown view is replaced; floatView stays, so setPlaying still targets the
		// inflated view.
		mEnFloatingView = customView;
		return this;
	}

	@Override
	public IFloatingView customView(int layoutId) {
		mLayoutId = layoutId;
		return this;
	}

	@Override
	public IFloatingView layoutParams(ViewGroup.LayoutParams params) {
		if (mEnFloatingView != null) {
			mEnFloatingView.setLayoutParams(params);
		}
		return this;
	}

	@Override
	public IFloatingView listener(MagnetViewListener magnetViewListener) {
		if (mEnFloatingView != null) {
			mEnFloatingView.setMagnetViewListener(magnetViewListener);
		}
		return this;
	}
	
	@Override
	public IFloatingView setPlaying(Boolean isPlaying) {
		if (floatView != null) {
			floatView.setPlaying(isPlaying);
		}
		return this;
	}
	/**
	 * add flating window to target window
	 *
	 * @param view mEnFloatingView
	 */
	private void addViewToWindow(final View view) {

		if (getContainer() == null) {
			return;
		}
		getContainer().addView(view);
	}

	private FrameLayout getContainer() {
		if (mContainer == null) {
			return null;
		}
		return mContainer.get();
	}

	private FrameLayout.LayoutParams getParams() {
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.END | Gravity.BOTTOM;
		// Both named types get a bottom margin of half the screen height. For example, on a
		// 2000-pixel-tall screen the view sits 1000 px above the bottom. Any other type gets 100
		// dp.
		if (floatViewType != FloatViewType.FLOAT_VIEW_TYPE_HALL && floatViewType != FloatViewType.Float_VIEW_TYPE_AUDIOBOOK) {

			params.setMargins(0, params.topMargin, params.rightMargin, ScreenUtils.dip2px(BaseApp.Companion.getContext(), 100F));
		}else {
			params.setMargins(0, params.topMargin, params.rightMargin, FloatingView.getWindowHeight()/2);
		}
		return params;
	}

	/**
	 * Gives the activity's content FrameLayout, or null for a null activity or when the lookup
	 * throws.
	 */
	private FrameLayout getActivityRoot(Activity activity) {
		if (activity == null) {
			return null;
		}
		try {
			return  activity.getWindow().getDecorView().findViewById(android.R.id.content);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	/**
	 * Height in pixels of the default display, read through the application context.
	 */
	public static int getWindowHeight() {
		DisplayMetrics displayMetrics = new DisplayMetrics();
		WindowManager windowManager = (WindowManager) BaseApp.Companion.getContext().getSystemService(Context.WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();
		display.getMetrics(displayMetrics);
		return displayMetrics.heightPixels;
	}
}
