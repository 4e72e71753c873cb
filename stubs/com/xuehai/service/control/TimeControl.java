// Stand-in for the maker's platform service library (com.xuehai.service): a small working replacement with only the members this app calls.
package com.xuehai.service.control;

/** A time-control rule of the platform that ended the app's allowed use. */
public class TimeControl {
}
