/*
 * An Activity subclass with no members or overridden lifecycle methods.
 */
package com.app.as.buttonNumber;

import android.app.Activity;

public class MybuttonNumber extends Activity { 
	
}
