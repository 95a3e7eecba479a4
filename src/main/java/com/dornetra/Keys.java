/*
 * Shared constants: the GCM register and unregister endpoints, the GCM sender id and a preference
 * file name.
 */
package com.dornetra;

public class Keys {
	public static final String SERVER_register_URL = "http://www.app-backend.example/memesapp/gcm/register.php";
	public static final String SERVER_unregister_URL = "http://www.app-backend.example/memesapp/gcm/unregister.php";
	public static final String SENDER_ID = "YOUR_GCM_SENDER_ID";
	public static final String mPrefName="com.dornetra";
}
