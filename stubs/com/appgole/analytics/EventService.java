// Stand-in for the maker's analytics library (com.appgole.analytics): a small working replacement with only the members this app calls.
package com.appgole.analytics;

import android.util.Log;

/** Analytics events. Stand-in: an event is only logged. */
public class EventService {
    public static void customEvent(int type, String event) {
        Log.d("EventService", type + " " + event);
    }

    /** Ends the analytics session. */
    public static void destory() {
        Log.d("EventService", "destory");
    }
}
