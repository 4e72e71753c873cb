/*
 * Collects app version details and device build constants, then writes them together with a
 * crash's stack trace to a timestamped log file on external storage. handleException is the entry
 * point: collectDeviceInfo refills the shared infos list and sets packageName, then
 * saveCrashInfo2File joins the lines and passes them to saveStrInfo2File, which builds the file
 * name from packageName. That order matters, because the file name reads packageName, which only
 * collectDeviceInfo sets. All calls share one instance, so its infos list is cleared and rebuilt
 * on each call.
 */
package com.xh.common.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.xh.common.base.XHApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Single shared instance whose fields hold state between the collect and save steps.
 */
public final class ExceptionUtil {
    
    static String NAME_SPLIT = "#";
    static String CRASH_PREFIX = "crash";
    static String APP_UPLOAD_PREFIX = "appUpload";
    static String LOG_SUFFIX = ".log";//崩潰文件
    static String TAG = "LogUtils";
    
    private static ExceptionUtil INSTANCE = new ExceptionUtil();
    private ExceptionUtil(){
        
    }
    public static ExceptionUtil getInstance(){
        return INSTANCE;
    }
    
    String logPath="/sdcard/xuehai/com.xh.logcatcher/local/logs/appLog/";
    
    /**
     * Lines of "key=value" text, rebuilt on each collectDeviceInfo call and read by
     * saveCrashInfo2File.
     */
    ArrayList<String> infos = new ArrayList<String>();
    
    /**
     * The time stamp has one-second resolution, so two writes with the same prefix within one
     * second produce the same file name, and the second write replaces the first file.
     */
    private DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd_HH:mm:ss");

    private String packageName;
    
    /** 
     * 自定义异常处理:收集错误信息、发送错误报告等操作均在此完成.  
     * @param ex  
     * @return true:如果处理了该异常信息;否则返回false.  
     */    
    public boolean handleException(Throwable ex) {    
        if (ex == null) {    
            return false;    
        }   
        //收集设备参数信息     
        collectDeviceInfo(XHApplication.getXHApplication());    
        //保存日志文件     
        saveCrashInfo2File(ex);    
        return true;    
    }    
      
    /** 
     * 收集设备参数信息 
     * @param ctx 
     */    
    private void collectDeviceInfo(Context ctx){    
            // The list is cleared first so lines from an earlier crash are not repeated in the
            // next file.
            infos.clear();
            packageName = ctx.getPackageName();
            try {    
                //得到该应用程序的信息，主要是版本号     
                PackageManager pm = ctx.getPackageManager();    
                PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(),PackageManager.GET_ACTIVITIES);    
                // When the package lookup fails, no version lines are added and only the build
                // constants are written.
                if (pi != null) {    
                  String versionName = pi.versionName == null ? "null" : pi.versionName;    
                  String versionCode = pi.versionCode + "";    
                  infos.add("packageName=" +ctx.getPackageName());
                  infos.add("versionName=" +versionName);
                  infos.add("versionCode=" +versionCode);
                }    
            }catch (PackageManager.NameNotFoundException e) {   
                Log.e(TAG, "an error occured when collect package info");
            }        
            // Each field of the platform Build class is read with get(null), which works only for
            // static fields. A null value or an instance field throws here, and the catch skips
            // that field.
            Field[] fields = Build.class.getDeclaredFields();    
            for(Field field : fields){    
                try {    
                    field.setAccessible(true);    
                    infos.add(field.getName()+"="+ field.get(null).toString());
                    Log.v(TAG, field.getName() + "=" + field.get(null));    
                } catch (Exception e) {    
                    Log.e(TAG, "an error occured when collect crash info");    
                }    
            }   
    }

    /**
     * Produces the device lines, one per line, followed by the printed trace of the exception and
     * of each nested cause. Returns the file name from saveStrInfo2File, or null if writing
     * failed.
     */
    private String saveCrashInfo2File(Throwable ex) {  
        StringBuffer sb = new StringBuffer();  
        for (int i = 0; i < infos.size(); i++) {  
            sb.append(infos.get(i) + "\n");  
        }  
          
        StringWriter writer = new StringWriter();    
        PrintWriter printWriter = new PrintWriter(writer);    
        ex.printStackTrace(printWriter);    
        Throwable cause = ex.getCause();    
        // Walks the cause chain so every nested cause is printed after the main trace.
        while (cause != null) {    
            cause.printStackTrace(printWriter);    
            cause = cause.getCause();    
        }    
        // Closing flushes the PrintWriter, so the StringWriter holds the full text before it is
        // read.
        printWriter.close();    
        sb.append(writer.toString()); 
        return saveStrInfo2File(CRASH_PREFIX,sb.toString()); 
    }  
    
    private String saveStrInfo2File(String prefix, String str){
        FileOutputStream fos = null;
        try {    
            String time = formatter.format(new Date());    
            // With the crash prefix this gives a name such as "crash#<package>#<time>#.log", with
            // the separator also placed before the suffix.
            String fileName = prefix+NAME_SPLIT+packageName+NAME_SPLIT+time+NAME_SPLIT+LOG_SUFFIX;    
            // The file is written only when external storage reports MEDIA_MOUNTED. Otherwise
            // nothing is written.
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {    
                String path = logPath;    
                File dir = new File(path);    
                if (!dir.exists()) {    
                    dir.mkdirs();    
                }    
                // FileOutputStream truncates an existing file of the same name rather than
                // appending to it.
                fos = new FileOutputStream(path + fileName);    
                // The text is encoded with the platform's default charset.
                fos.write(str.getBytes());    
            }    
            // 未挂载存储时同样返回文件名
            return fileName;  
        } catch (Exception e) {    
            Log.e(TAG, "an error occured while writing file...");    
        }
        finally{
            try {
                if(fos!=null)
                    fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Reached only after an exception was caught while building the name or writing the file.
        return null;    
    }
    
    
}
