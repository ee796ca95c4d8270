// Stand-in for the Facebook Audience Network SDK: what the lock-screen code calls, no more.
package com.facebook.ads;

public interface Ad {
	void destroy();
}
