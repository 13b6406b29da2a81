// Stand-in for Firebase Instance ID (not served): the result of getInstanceId(); the app reads
// the token.
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getToken();
}
