/*
 * A WebView that shows a tapped page image as a full-screen overlay and replaces the
 * text-selection menu with caller-supplied entries. init must run first: it stores the activity,
 * inflates the overlay view and installs a client whose onPageFinished injects a script that makes
 * image taps call window.android.showPicture. The overlay state in view and isShow is shared by
 * Callback.showPicture, hidePic and the touch handler that closes the overlay. Both
 * startActionMode overrides pass the system mode to resolveMode, whose items report their index
 * and title to the registered listener; getSelectedData asks the page for the selected text.
 */
package com.xh.common.view;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xh.aartunc.R;
import com.xh.common.base.XHApplication;
import com.xh.common.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class CustomWebview extends WebView {
	/**
	 * Latest mode passed through resolveMode, set back to null after a custom item is clicked;
	 * read by the repeating runnable and by hideDialog.
	 */
	private ActionMode mActionMode;
	public interface MenuItemOnClickListener {
		void onClickListener(int index, String content);
	}
	private MenuItemOnClickListener listener;
	/**
	 * Titles of the custom selection menu in display order; addMenu appends, so repeated calls
	 * accumulate and duplicates are kept. A title's position here is the index given to the
	 * listener.
	 */
	private List<String> menus = new ArrayList<>();
	private Activity activity = null;
	private View view;
	/**
	 * True from the moment the overlay is added until a delayed removal runs; while true,
	 * showPicture returns early and does not add the view a second time.
	 */
	private boolean isShow = false;

	/**
	 * Object for page script to call; it holds only the webview and reaches the webview's private
	 * overlay state directly.
	 */
	public static class Callback {
		CustomWebview webview;
		
		public Callback(CustomWebview webview) {
			this.webview = webview;
		}
		
			/**
			 * Called from page script off the UI thread, so the work moves to the activity's UI
			 * thread and the guard is checked again there. The overlay starts transparent at half
			 * scale, is added to the decor view and grows to full size in 200 ms; when
			 * CommonUtil.isBase64Img accepts the url, the text after its first comma is
			 * Base64-decoded and Glide loads the bytes, otherwise Glide loads the url as is. The
			 * closing touch listener is attached 200 ms later, after the opening animation.
			 */
			@JavascriptInterface
			public void showPicture(final String url) {
				if(webview.activity == null || webview.isShow) {
					return ;
				}
				webview.activity.runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						if(webview.activity == null || webview.isShow) {
							return ;
						}
						XHApplication.mMainHandler.postDelayed(new Runnable() {
							
							@Override
							public void run() {
								// Every touch is consumed; only ACTION_UP closes the overlay, and
								// the listener is detached first so further touches do nothing
								// while it fades.
								webview.view.setOnTouchListener(new OnTouchListener() {
										
										@Override
										public boolean onTouch(View v, MotionEvent event) {
											if(event.getAction() == MotionEvent.ACTION_UP){
												webview.view.setOnTouchListener(null);
												webview.view.animate()
												.alpha(0f)
												.scaleX(0.5f)
												.scaleY(0.5f)
												.setDuration(200)
												.start();
												// Removal waits 200 ms, the length of the fade, and
												// is skipped if destroy has already cleared the
												// activity; isShow is reset only when the view is
												// actually removed.
												XHApplication.mMainHandler.postDelayed(new Runnable() {
													
													@Override
													public void run() {
														try{
															if(webview.activity != null) {
																FrameLayout parent = (FrameLayout) webview.activity.getWindow().getDecorView();
																parent.removeView(webview.view);
																webview.isShow = false;
															}
														}catch (Exception e) {
															e.printStackTrace();
														}
													}
												}, 200);
											}
											return true;
										}
									});
					}
				}, 200);
				
				webview.view.setAlpha(0);
				webview.view.setScaleX(0.5f);
				webview.view.setScaleY(0.5f);
				ImageView image = (ImageView) webview.view.findViewById(com.xh.view.R.id.image);

				if (CommonUtil.isBase64Img(url)) {
					String[] split = url.split(",");
					byte[] bytes = Base64.decode(split[1], Base64.DEFAULT);
					Glide.with(webview.activity).load(bytes).into(image);
				} else {
					Glide.with(webview.activity).load(url).into(image);
				}
				
				FrameLayout parent = (FrameLayout) webview.activity.getWindow().getDecorView();
				parent.addView(webview.view);
				webview.view.animate()
				.alpha(1f)
				.scaleX(1f)
				.scaleY(1f)
				.setDuration(200)
				.start();
				webview.isShow = true;
			}
		});
	}
	}
	/**
	 * Rebuilds the menu when the stored mode holds more than two items. On devices whose
	 * manufacturer is lenovo it reposts itself every 100 ms, and only hideDialog removes it from
	 * the handler.
	 */
	private Runnable runnable = new Runnable() {
		
		@Override
		public void run() {
			if(mActionMode != null && mActionMode.getMenu().size() > 2) {
				resolveMode(mActionMode);
			}
			if ("lenovo".equals(Build.MANUFACTURER.toLowerCase())) {
				//联想手机特殊处理
				XHApplication.mMainHandler.postDelayed(runnable,100);
			}
		}
	};
	public CustomWebview(Context context) {
		super(context);
	}

	public CustomWebview(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public CustomWebview(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Clearing activity makes the delayed removal runnables skip their work after the WebView is
	 * torn down.
	 */
	@Override
	public void destroy() {
		super.destroy();
		this.view = null;
		this.activity = null;
	}

	public boolean isShowPic() {
		return this.isShow;
	}

	/**
	 * Same fade and delayed removal as the overlay's touch handler; does nothing when no picture
	 * is shown.
	 */
	public void hidePic() {
		if(this.isShow) {
			this.view.animate()
			.alpha(0f)
			.scaleX(0.5f)
			.scaleY(0.5f)
			.setDuration(200)
			.start();
			XHApplication.mMainHandler.postDelayed(new Runnable() {
				
				@Override
				public void run() {
					try{
						if(CustomWebview.this.activity != null) {
							FrameLayout parent = (FrameLayout) CustomWebview.this.activity.getWindow().getDecorView();
							parent.removeView(CustomWebview.this.view);
							CustomWebview.this.isShow = false;
						}
					}catch (Exception e) {
						e.printStackTrace();
					}
				}
			}, 200);
		}
	}
	/**
	 * Must be called before a page loads and before a picture can be shown, since the overlay view
	 * and the activity are set only here.
	 */
	public void init(Activity activity) {
		this.activity = activity;
		this.setBackgroundColor(0);
		view = LayoutInflater.from(activity).inflate(R.layout.image_review, null);
		WebSettings settings = this.getSettings();
		settings.setSavePassword(false);
		settings.setJavaScriptEnabled(true);
		settings.setTextZoom(100);
		settings.setUseWideViewPort(false);
		settings.setLoadWithOverviewMode(false);
		settings.setSupportZoom(false);
		settings.setBuiltInZoomControls(false);
		settings.setDisplayZoomControls(false);
		settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
		settings.setLoadsImagesAutomatically(true);
		settings.setDefaultTextEncodingName("utf-8");
		// This second setCacheMode replaces the earlier value, so pages load without the cache.
		settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
			
		this.setWebViewClient(new WebViewClient(){
				 @Override
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
                     view.loadUrl(url);
                     SensorsDataAutoTrackHelper.loadUrl2(view,url);
                     return true;
				}
        		 
				@Override
				public void onPageFinished(WebView view, String url) {
					super.onPageFinished(view,url);
			        // The image handlers are installed again on each finished page; API 19 and
			        // above run the script with evaluateJavascript, older versions load it as a
			        // javascript: URL.
			        if (Build.VERSION.SDK_INT >= 19) {
			        	evaluateJavascript("javascript:" + getImageJS(), null);
			        } else {
						String url1 = "javascript:" + getImageJS();
						loadUrl(url1);
						SensorsDataAutoTrackHelper.loadUrl2(CustomWebview.this, url1);
					}
				}
				
				// Makes every image on the page call showPicture when tapped
				private String getImageJS() {
					return "(function(){"
					 +  "var imgs=document.getElementsByTagName(\"img\");"
					 +  "for(var i=0;i<imgs.length;i++){"
					 +  "imgs[i].onclick=function(){"
					 +  "window.android.showPicture(this.src);"
					 +  "}"
					 +  "}"
					 +  "})()";
				}
				
				@Override
				public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
					return super.shouldInterceptRequest(view, request);
				}
			});
		this.setWebChromeClient(new WebChromeClient() {
				@Override
				public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
					return super.onJsAlert(view, url, message, result);
				}
				
			});
		
	}

	@Override
	public ActionMode startActionMode(ActionMode.Callback callback) {

		// On lenovo devices the menu check is also scheduled to repeat through runnable; elsewhere
		// the menu is rebuilt once, here.
		if ("lenovo".equals(Build.MANUFACTURER.toLowerCase())) {
			XHApplication.mMainHandler.post(runnable);
		}
		return resolveMode(super.startActionMode(callback));
	}

	@Override
	public ActionMode startActionMode(ActionMode.Callback callback, int type) {
		if ("lenovo".equals(Build.MANUFACTURER.toLowerCase())) {
			XHApplication.mMainHandler.post(runnable);
		}
		return resolveMode(super.startActionMode(callback, type));
	}
	
	public void addMenu(ArrayList<String> menus) {
		this.menus.addAll(menus);
	}
	
	/**
	 * Stores the mode and swaps its menu for the custom titles; a null mode is stored and returned
	 * unchanged. Example: menus [Copy, Share] gives items 0 and 1, and clicking Share calls the
	 * listener with (1, "Share"), then finishes the mode and clears mActionMode. With an empty
	 * list the menu ends up empty.
	 */
	public ActionMode resolveMode(ActionMode mode) {
		mActionMode = mode;
		if(mode == null) {
			return mode;
		}
		final Menu menu = mode.getMenu();
		menu.clear();
		for(int i =0;i < menus.size();i++) {
			menu.add(menus.get(i));
		}
		for(int i = 0;i < menus.size();i++) {
			final int index = i;
			menu.getItem(i).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
				
				@Override
				public boolean onMenuItemClick(MenuItem item) {
					if(CustomWebview.this.listener != null) {
						listener.onClickListener(index, menus.get(index));
					}
					hideDialog();
					mActionMode = null;
					return true;
				}
			});
		}
		return mode;

	}

	/**
	 * Reads the page's current selection and passes the given index and the text to
	 * android.getContent in page script; nothing is returned here.
	 */
	public void getSelectedData(int index) {
		String temp = "(function getSelectedText() {"
				+ "var txt;"
				+ "var index = "+index+";"
				+ "if (window.getSelection) {"
				+ "txt = window.getSelection().toString();"
				+ "} else if (window.document.getSelection) {"
				+ "txt = window.document.getSelection().toString();"
				+ "} else if (window.document.selection) {"
				+ "txt = window.document.selection.createRange().text;"
				+ "}"
				+ "android.getContent(index,txt);"
				+ "})()";
		if (Build.VERSION.SDK_INT >= 19) {
			evaluateJavascript("javascript:" + temp, null);
		} else {
			String url = "javascript:" + temp;
			loadUrl(url);
			SensorsDataAutoTrackHelper.loadUrl2(this, url);
		}
	};
	
	public void addMenuOnClickListener(MenuItemOnClickListener listener) {
		this.listener = listener;
	}
	
	
	/**
	 * Finishes the stored action mode and stops the repeating runnable; does nothing when no mode
	 * is stored.
	 */
	public void hideDialog() {
		if(mActionMode != null){
			mActionMode.finish();
			XHApplication.mMainHandler.removeCallbacks(runnable);
		}
		
	}
}
