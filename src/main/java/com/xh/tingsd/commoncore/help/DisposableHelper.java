/*
 * Collects Rx subscriptions in one CompositeDisposable. Null disposables are ignored, and
 * removeAll cancels everything collected while the helper stays reusable.
 */
package com.xh.tingsd.commoncore.help;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 统一管理订阅, removeAll 时全部取消
 */
public class DisposableHelper {
    private final CompositeDisposable disposables = new CompositeDisposable();

    public void addDisposable(Disposable disposable) {
        if (disposable != null) {
            disposables.add(disposable);
        }
    }

    public void removeAll() {
        disposables.clear();
    }
}
