// Stand-in for the ad SDK's privacy-policy consent manager; the SDK pieces here only inject it.
package com.zenvitec.buzzad.benefit.privacy

class PrivacyPolicyManager
