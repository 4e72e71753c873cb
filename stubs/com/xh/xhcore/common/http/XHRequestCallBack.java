// Stand-in for the maker's xhcore library: a small working replacement with only the members this app calls.
package com.xh.xhcore.common.http;

/** Callbacks of XHHttpBaseReq. */
public class XHRequestCallBack {

    /**
     * Result of one request, called on the main thread. T is read from the subclass's generic
     * superclass: String or raw gets the body text, any other type the body parsed by Gson.
     */
    public abstract static class HttpCallBack<T> {
        private String businessErrorMsg;
        private String httpMsg;

        public HttpCallBack() {
        }

        public abstract void success(T t);

        public abstract void failed(int code, String msg);

        /** Called before failed with the error body; true means handled, and failed is skipped. */
        public boolean businessFailed(int code, String businessErrorMsg) {
            return false;
        }

        /** The error body of a failed request (JSON {code,msg}), or null. */
        public String getBusinessErrorMsg() {
            return businessErrorMsg;
        }

        /** A diagnostic line: method, URL, status and body. */
        public String getHttpMsg() {
            return httpMsg;
        }

        void setMessages(String businessErrorMsg, String httpMsg) {
            this.businessErrorMsg = businessErrorMsg;
            this.httpMsg = httpMsg;
        }
    }
}
