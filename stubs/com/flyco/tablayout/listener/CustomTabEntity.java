// Stand-in for the FlycoTabLayout library: a small working replacement with only the members this app calls.
package com.flyco.tablayout.listener;

/** CommonTabLayout 的一个标签：标题与选中/未选中图标 */
public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
