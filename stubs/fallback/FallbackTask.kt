// Stand-in for the 3-D Secure SDK's fallback (web) arguments (SDK not served here); no member is called.
package fallback

class FallbackTask
