/*
 * Sends tracking records to DataCollectionUtil.setBury through one RxJava stream that is built
 * once, when the class loads. The static block subscribes straight away, which stores the emitter
 * in sEmitter. bury pushes a record into that emitter; the doOnNext step logs it, and the final
 * consumer sends it on as JSON keyed by its id. The two article helpers check their arguments,
 * fill a BuryReadData and end in bury. No schedulers are set, so each record is handled on the
 * caller's thread.
 */
package com.xh.common.bury;

import android.text.TextUtils;

import com.xh.common.bury.constant.BuryConstant;
import com.xh.common.bury.constant.BuryResourceType;
import com.xh.common.bury.constant.BuryType;
import com.xh.common.bury.model.BuryBaseData;
import com.xh.common.bury.model.BuryReadData;
import com.xh.xhcore.common.statistic.DataCollectionUtil;
import com.xh.xhcore.common.util.JsonUtil;
import com.xh.xhcore.common.util.XHLog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 埋点数据的定义以及封装发送的数据
 * 整个应用统一使用此方法来发送埋点数据
 * 所有的自定义数据最后都使用此方法来转换
 */
public class BuryUtil {
    private static final String TAG = "BuryUtil";
    /**
     * Assigned during class initialization by the create callback, and the only way records enter
     * the stream.
     */
    private static ObservableEmitter<BuryBaseData> sEmitter;
    /**
     * Article types accepted by buryUserArticle, filled once in the static block.
     */
    private static final List<Integer> articleTypeRange = new ArrayList<>();
    private static Disposable subscribe;

    static {
        articleTypeRange.add(1);
        articleTypeRange.add(2);
        articleTypeRange.add(3);
        articleTypeRange.add(100);
        articleTypeRange.add(110);

        // subscribe() runs the create callback synchronously, so sEmitter is set before any static
        // method can be called. If a consumer throws, the stream ends: the error consumer logs the
        // exception, and records sent later reach nothing.
        subscribe = Observable.create(new ObservableOnSubscribe<BuryBaseData>() {
            @Override
            public void subscribe(ObservableEmitter<BuryBaseData> emitter) throws Exception {
                sEmitter = emitter;
            }
        }).doOnNext(new Consumer<BuryBaseData>() {
            @Override
            public void accept(BuryBaseData data) throws Exception {
                XHLog.d(TAG, "设置埋点数据:" + data.toString());
            }
        }).subscribe(new Consumer<BuryBaseData>() {
            @Override
            public void accept(BuryBaseData data) throws Exception {
                // The record's id, turned into a string, becomes the key, and the whole record is
                // sent as JSON under BuryType.TYPE_1.
                DataCollectionUtil.setBury(BuryType.TYPE_1,
                        String.valueOf(data.getId()),
                        JsonUtil.toJsonString(data));
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                XHLog.e(TAG, throwable.getLocalizedMessage());
            }
        });
    }


    /**
     * 埋点放这里
     */
    public static void bury(BuryBaseData data) {
        // A null record must not reach the emitter, because RxJava 2 turns onNext(null) into an
        // error, which ends the stream for all later records.
        if (data == null) {
            XHLog.e(TAG, "data is null");
            return;
        }
        /**
         * 实际发送埋点数据的是DataCollectionUtil.setBury(1, String.valueOf(data.getId()), JsonUtil.toJsonString(data))
         */
        if (null != sEmitter) {
            sEmitter.onNext(data);
        }
    }

    /**
     * 对用户创建的文章的统计
     */
    public static void buryUserArticle(String articleId, int articleType, boolean isEnter) {
        if (TextUtils.isEmpty(articleId)) {
            XHLog.e(TAG, "无效数据:articleId is " + articleId);
            return;
        }
        // Only 1, 2, 3, 100 and 110 pass. For example, type 3 is accepted here but rejected by
        // buryLibraryArticle.
        if (!articleTypeRange.contains(articleType)) {
            XHLog.e(TAG, "无效数据:articleType is " + articleType);
            return;
        }
        BuryReadData data = new BuryReadData();
        data.setArticleId(articleId);
        data.setArticleType(articleType);
        data.setResourceType(BuryResourceType.USER);
        // true maps to ACTION_TYPE_ENTER (0) and false maps to ACTION_TYPE_OUT (1).
        data.setType(isEnter ?
                BuryConstant.ACTION_TYPE_ENTER :
                BuryConstant.ACTION_TYPE_OUT);

        bury(data);
    }

    /**
     * 对图书馆文章的统计
     */
    public static void buryLibraryArticle(String articleId, int articleType, boolean isEnter) {
        if (TextUtils.isEmpty(articleId)) {
            XHLog.e(TAG, "无效数据:articleId is " + articleId);
            return;
        }
        // Narrower than articleTypeRange, so types 1, 2 and 3 are logged and dropped here.
        if (articleType != 100 && articleType != 110) {
            XHLog.e(TAG, "无效数据:articleType is " + articleType);
            return;
        }
        BuryReadData data = new BuryReadData();
        data.setArticleId(articleId);
        data.setArticleType(articleType);
        data.setResourceType(BuryResourceType.LIBRARY);
        data.setType(isEnter ?
                BuryConstant.ACTION_TYPE_ENTER :
                BuryConstant.ACTION_TYPE_OUT);

        bury(data);
    }
}
