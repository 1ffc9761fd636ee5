// Stand-in for the 3-D Secure SDK's final transaction result (SDK not served here); no member is called.
package outcome

class FinalResult
