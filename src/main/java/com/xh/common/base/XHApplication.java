/*
 * Application class for the module. A static initializer registers SmartRefreshLayout defaults,
 * and attachBaseContext installs MultiDex and creates the AppDelegate. onCreate then starts
 * analytics and initialises Joda time, pagination text, the delegate, a main-thread Handler, the
 * broadcast wrapper and CommonCoreManager. The database and data-merge setup run only when
 * write-external-storage permission is already granted. getAppConfig supplies the xh-core base
 * class with its configuration, including a microservice map that MicroServerMapFactory builds
 * from the current user. The instance and the main Handler sit in static fields that stay null
 * until onCreate runs.
 */
package com.xh.common.base;

import android.Manifest;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.multidex.MultiDex;

import com.daltezo.pagination.PaginationTextCore;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshInitializer;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.sensorsdata.analytics.android.sdk.PlatformType;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.tencent.bugly.crashreport.CrashReport;
import com.xh.common.db.DBCore;
import com.xh.common.db.merge.DataMergeUtil;
import com.xh.common.receiver.CPVDBroadcastWraper;
import com.xh.common.util.Hook;
import com.xh.logutils.UncaughtExceptionCallback;
import com.xh.tingsd.commoncore.CommonCoreManager;
import com.xh.tingsd.commoncore.enumclass.AppClientType;
import com.xh.tingsd.commonui.smartrefresh.LoadMoreView;
import com.xh.tingsd.commonui.smartrefresh.RefreshHeaderView;
import com.xh.xhcore.common.base.XhBaseApplication;
import com.xh.xhcore.common.config.BaseXHAppConfig;
import com.xh.xhcore.common.config.DensityAdaptationMode;
import com.xh.xhcore.common.config.DensityConfigBuilder;
import com.xh.xhcore.common.config.TinkerConfig;
import com.xh.xhcore.common.config.WholeLinkEnvironment;
import com.xh.xhcore.common.matrix.APMConfig;
import com.xh.xhcore.common.util.XHDeviceUtil;
import com.xh.xhcore.common.util.XhPermissionUtil;
import com.xuehai.provider.core.db.CPVDUserData;

import java.util.Map;

import net.danlew.android.joda.JodaTimeAndroid;

/**
 * 此模块通用的Application
 */
public class XHApplication extends XhBaseApplication {
    private static final String TAG = "Application";
    /**
     * Same service code as the factory's KEY_APPLY key; it is passed to CommonCoreManager.initNet.
     */
    public static final String KEY_APPLY = "SA105004";
    /**
     * Created during construction with this instance, before attachBaseContext, and handed to the
     * delegate in onCreate.
     */
    private AppManager mAppManager = new AppManager(this);
    private AppDelegate mAppDelegate;
    /**
     * Set in onCreate; getXHApplication returns null before that.
     */
    private static XHApplication mXHApplication;
    /**
     * Handler bound to the main looper, created in onCreate and null until then.
     */
    public static Handler mMainHandler;

    private static final String SA_SERVER_URL = "";

    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            // Registering these in the static block makes the defaults apply before any
            // SmartRefreshLayout is built; a layout without its own header gets a
            // RefreshHeaderView.
            return new RefreshHeaderView(context);
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                return new LoadMoreView(context) {
                    @Override
                    public boolean setNoMoreData(boolean noMoreData) {
                        // Hides the footer while keeping its space (INVISIBLE, not GONE) once no
                        // more data remains, and returns true to report the state as handled.
                        setVisibility(noMoreData ? View.INVISIBLE : View.VISIBLE);
                        return true;
                    }
                };
            }
        });
        //设置全局初始化器
        SmartRefreshLayout.setDefaultRefreshInitializer(new DefaultRefreshInitializer() {
            @Override
            public void initialize(Context context, RefreshLayout layout) {
                // Content takes no touches while a refresh or load-more runs, so the list cannot
                // be scrolled or tapped mid-update.
                layout.setDisableContentWhenRefresh(true);
                layout.setDisableContentWhenLoading(true);
            }
        });
    }

    /**
     * 在Application构造函数执行之后调用
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed right after the base context is attached and before other app code runs, which
        // MultiDex requires.
        MultiDex.install(this);
        // The delegate is created here, not in onCreate, so it exists before onCreate and
        // onTerminate use it; it receives the same base context.
        mAppDelegate = new AppDelegate();
        mAppDelegate.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs at the start of onCreate, so the later start-up steps run with the analytics SDK
        // already started.
        initSensorsDataAPI();
        mXHApplication = this;
        JodaTimeAndroid.init(this);

        PaginationTextCore.INSTANCE.init(this);

        // Relies on attachBaseContext having created mAppDelegate; the system calls that before
        // onCreate.
        mAppDelegate.onCreate(mAppManager, this);
        mMainHandler = new Handler(Looper.getMainLooper());
        CPVDBroadcastWraper.registerCPVD();
        initTingSDLib();
        Hook.disableHiddenApiWarning();
        // Without this permission at launch, the delegate is not marked initialised and this
        // method sets up neither the database nor the data merge.
        if (XhPermissionUtil.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            mAppDelegate.setInit(true);
            DBCore.init(this);
            DataMergeUtil.init(this);
        }
    }

    private void initTingSDLib() {
        // Registers the core library for the teacher client type and initialises its networking
        // with the KEY_APPLY service code.
        CommonCoreManager.get()
                .init(this, AppClientType.TEACHER)
                .initNet(KEY_APPLY);
    }

    /**
     * 初始化SensorsDataAPI
     */
    private void initSensorsDataAPI() {
        // 配置上报地址
        SAConfigOptions saConfigOptions = new SAConfigOptions(PlatformType.ZTY_PAD, SA_SERVER_URL);
        // 启用自动采集(启动、退出、点击、页面浏览)
        saConfigOptions.setAutoTrackEventType(15)
                .enableJavaScriptBridge(true).setAnonymousId(XHDeviceUtil.getUUID(this));
        // The options must be complete before this call. The anonymous id is XHDeviceUtil's device
        // UUID, and sharedInstance is used only after the SDK has started.
        SensorsDataAPI.startWithConfigOptions(this, saConfigOptions);
        //开启 Fragment 自动埋点
        SensorsDataAPI.sharedInstance(this).trackFragmentAppViewScreen();
    }

    /**
     * xh-core 配置信息
     */
    @Override
    protected BaseXHAppConfig getAppConfig() {
        return new BaseXHAppConfig() {
            @Override
            public boolean getAutoBindUnbindButterKnife() {
                // False here; BaseActivity performs its own ButterKnife.bind.
                return false;
            }

            @Override
            public String getAppId() {
                return "CA105004";
            }//获取当前应用 appId(应用唯一id)

            @Override
            public String getBuildTimeMillisFormatted() {
                return "20251013/16:57:31.469";
            }

            @Override
            public Map<String, String> getMicroServerDefaultMap() {
                // Delegates on every call, so the default map is rebuilt from whichever user is
                // current rather than fixed once.
                return getMicroServerCustomMap();
            }//微服务默认地址

            @Override
            public DensityConfigBuilder getDensityConfigBuilder() {
                DensityConfigBuilder densityConfigBuilder = new DensityConfigBuilder();
                // Text size ignores the system font-size setting, and density is scaled by screen
                // width.
                densityConfigBuilder.setIsForbidFontSizeChangeBySystem(true);
                densityConfigBuilder.setDensityAdaptationMode(DensityAdaptationMode.ADAPTATION_MODE_WIDTH);
                return densityConfigBuilder;
            }

            @Override
            public boolean saveMicroServerByMMKV() {
                return true;
            }

            @Override
            public boolean isAppBuildTypeDebug() {
                return false;
            }//是否为debug模式

            @Override
            public WholeLinkEnvironment getWholeLinkEnvironment() {
                return WholeLinkEnvironment.RELEASE;
            }

            @Override
            public APMConfig getAPMConfig() {
                // Starts from the base class's APM config and only switches it off.
                return super.getAPMConfig().setEnable(false);
            }

            @Override
            public TinkerConfig getTinkerConfig() {
                // Tinker patching is enabled, and both the restart that applies a patch and a
                // rollback are tied to the screen being off.
                return new TinkerConfig().setTinkerEnable(true)
                        .setPatchRestartOnScreenOff(true)
                        .setPatchRollbackOnScreenOff(true);
            }

            /**
             * 启用DNS扩展
             */
            @Override
            public boolean enableExtendDNS() {
                return true;
            }
        };
    }

    public AppManager getAppManager() {
        return mAppManager;
    }

    public static XHApplication getXHApplication() {
        return mXHApplication;
    }

    @Override
    public void initRootUrlMap() {

    }

    public Map<String, String> getMicroServerCustomMap() {
        // If the user lookup yields null, the factory falls back to the environment-1 addresses.
        return MicroServerMapFactory.create(CPVDUserData.getUser(this));
    }

    /**
     * 此回调不会执行,在模拟环境下使用,真实环境一直杀进程
     */
    @Override
    public void onTerminate() {
        if (mAppDelegate != null) {
            // Forwards to the delegate before the superclass terminates.
            mAppDelegate.onTerminate(this);
        }
        super.onTerminate();
    }

    /**
     * 自定义获取异常收集回调
     */
    @Override
    public UncaughtExceptionCallback getUncaughtExceptionCallBack() {
        // Each uncaught exception is posted to Bugly together with the thread it was thrown on.
        return (thread, e) -> CrashReport.postCatchedException(e, thread);
    }

    @Override
    public String getC() {
        return "";
    }

    @Override
    public String getM() {
        return "";
    }

    @Override
    public String getS() {
        return "";
    }
}
