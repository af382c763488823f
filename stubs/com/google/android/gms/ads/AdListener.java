// Stand-in for the Mobile Ads SDK's AdListener, an ad service that no registry here serves:
// the base of the banner's listener, with nothing the app calls.
package com.google.android.gms.ads;

public abstract class AdListener {
}
