/*
 * Stores and reads a push registration id in the private "Dornetra" preferences file. Each
 * instance opens the file once in its constructor and creates one editor, which setpush reuses.
 */
package com.dornetra;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Wraps the "Dornetra" private preferences file.
 */
public class SessionManager {

	SharedPreferences pref;
	SharedPreferences.Editor editor;
	Context _context;
	
	int PRIVATE_MODE = Context.MODE_PRIVATE;
	
	private static final String PREF_NAME = "Dornetra";
	
	public static final String KEY_NAME = "name";
	public static final String KEY_EMAIL = "email";
	public static final String PUSHNOTIFICATION = "push";
	
	private static final String IS_LOGIN = "IsLoggedIn";
	
	public SessionManager(Context context){
		this._context = context;
		pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
		editor = pref.edit();
	}

	public void setpush(String id){
		editor.putString(PUSHNOTIFICATION, id);
		// commit writes synchronously, so a getpush right after this returns the new id.
		editor.commit();
	}
	
	public String getpush(){
		// Returns an empty string when no id has been stored yet.
		return pref.getString(PUSHNOTIFICATION, "");
	}
}
