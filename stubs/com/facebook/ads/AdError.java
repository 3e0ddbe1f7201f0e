// Stand-in for the Audience Network ad error: ad services are not rebuilt here.
package com.facebook.ads;

public class AdError {
}
