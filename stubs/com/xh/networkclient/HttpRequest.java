// Stand-in for the maker's network client (com.xh.networkclient): a small working replacement with only the members this app calls.
package com.xh.networkclient;

/** HTTP request kinds. */
public class HttpRequest {
    public enum RequestMethod {
        GET, POST, PUT, DELETE, PATCH
    }
}
