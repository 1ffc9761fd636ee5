// Stand-in for the 3-D Secure SDK's challenge arguments (SDK not served here); no member is called.
package challenge

class ChallengeTask
