/*
 * Carries a flat set of configuration values for the app: unit-id and key strings grouped by
 * field-name prefix, ModeAds* strings with one ModeAdsNative flag, update-prompt fields, and offer
 * flags with their ids. One constructor fills only OneSignalAppId and the other fills every field
 * except that one, so a fully filled object needs the long constructor followed by
 * setOneSignalAppId. Each getter returns its field as stored and each setter overwrites it, with
 * no validation.
 */
package com.evdabex.guidehappyappstips.model;

public class FirebaseData {
    /**
     * OneSignalAppId is the only field the short constructor sets and the only one the long
     * constructor leaves null.
     */
    private String OneSignalAppId, AdmobUnitId, AdmobBannerUnitId, AdmobInterUnitId, AdmobRewardedVideoUnitId , AdmobNativeUnitId;
    private String FacebookBannerUnitId, FacebookInterUnitId, FacebookNativeUnitId, FacebookNativeBannerUnitId;
    private String UnityGameID, UnityAdBannerUnitId, UnityAdInterUnitId, UnityAdRewardedVideoUnitId;
    private String AppodealAppKey;
    private String AdColonyAppId, AdColonyInterUnitId, AdColonyRewardUnitId;
    /**
     * The ModeAds* values are strings, so whatever text the caller supplies is kept as is;
     * ModeAdsInterstitialMix is declared here but its accessors sit at the end of the class.
     */
    private String ModeAdsBanner, ModeAdsInterstitial,ModeAdsInterstitialMix ,ModeAdsRewardedVideo;
    /**
     * ModeAdsNative is a boolean, unlike its String siblings, and updateState and updateClosed are
     * the boolean flags that go with the update strings on the next line.
     */
    private boolean ModeAdsNative , updateState , updateClosed ;
    private String updateTitle , updateMsg ,  updateAction ;
    private boolean UseTwoFirstActivity ;
    /**
     * Each offer group pairs a boolean state flag with the strings beside it: cpaBuildOfferState
     * with a user id and api key, offerOgAdsOfferState with a pub id; localOfferState has no
     * companion field.
     */
    private boolean cpaBuildOfferState ;
    private String cpaBuildOfferUserId, cpaBuildOfferApiKey ;
    private boolean offerOgAdsOfferState;
    private String offerOgAdsOfferPubId;
    private boolean localOfferState ;

    /**
     * Sets only OneSignalAppId; every other String stays null and every boolean false, so an
     * object built this way reports all flags off.
     */
    public FirebaseData(String oneSignalAppId){
        OneSignalAppId = oneSignalAppId;
    }

    /**
     * Takes thirty-four values in a fixed position order that mostly follows the field
     * declarations, except that updateClosed comes after updateAction here. Many neighbouring
     * parameters are Strings, so a swapped pair compiles and silently lands in the wrong field.
     * OneSignalAppId is not a parameter and stays null.
     */
    public FirebaseData( String admobUnitId, String admobBannerUnitId, String admobInterUnitId, String admobRewardedVideoUnitId, String admobNativeUnitId, String facebookBannerUnitId, String facebookInterUnitId, String facebookNativeUnitId, String facebookNativeBannerUnitId, String unityGameID, String unityAdBannerUnitId, String unityAdInterUnitId, String unityAdRewardedVideoUnitId, String appodealAppKey, String adColonyAppId, String adColonyInterUnitId, String adColonyRewardUnitId, String modeAdsBanner, String modeAdsInterstitial, String modeAdsInterstitialMix, String modeAdsRewardedVideo, boolean modeAdsNative, boolean updateState, String updateTitle, String updateMsg, String updateAction, boolean updateClosed, boolean UseTwoFirstActivity , boolean cpaBuildOfferState, String cpaBuildOfferUserId,  String cpaBuildOfferApiKey,boolean offerOgAdsOfferState, String offerOgAdsOfferPubId,  boolean localOfferState ) {
        AdmobUnitId = admobUnitId;
        AdmobBannerUnitId = admobBannerUnitId;
        AdmobInterUnitId = admobInterUnitId;
        AdmobRewardedVideoUnitId = admobRewardedVideoUnitId;
        AdmobNativeUnitId = admobNativeUnitId;
        FacebookBannerUnitId = facebookBannerUnitId;
        FacebookInterUnitId = facebookInterUnitId;
        FacebookNativeUnitId = facebookNativeUnitId;
        FacebookNativeBannerUnitId = facebookNativeBannerUnitId;
        UnityGameID = unityGameID;
        UnityAdBannerUnitId = unityAdBannerUnitId;
        UnityAdInterUnitId = unityAdInterUnitId;
        UnityAdRewardedVideoUnitId = unityAdRewardedVideoUnitId;
        AppodealAppKey = appodealAppKey;
        AdColonyAppId = adColonyAppId;
        AdColonyInterUnitId = adColonyInterUnitId;
        AdColonyRewardUnitId = adColonyRewardUnitId;
        ModeAdsBanner = modeAdsBanner;
        ModeAdsInterstitial = modeAdsInterstitial;
        this.ModeAdsInterstitialMix = modeAdsInterstitialMix ;
        ModeAdsRewardedVideo = modeAdsRewardedVideo;
        ModeAdsNative = modeAdsNative;
        // From here on each parameter has exactly its field's name, so this. is required; without
        // it the line would assign the parameter to itself and leave the field at its default.
        this.updateState = updateState;
        this.updateTitle = updateTitle;
        this.updateMsg = updateMsg;
        this.updateAction = updateAction;
        this.updateClosed = updateClosed;
        // The parameter is spelled with a capital U, matching the field exactly, so this. is what
        // routes the value to the field.
        this.UseTwoFirstActivity = UseTwoFirstActivity;
        this.cpaBuildOfferState =  cpaBuildOfferState ;
        this.cpaBuildOfferUserId = cpaBuildOfferUserId ;
        this.cpaBuildOfferApiKey = cpaBuildOfferApiKey ;
        this.offerOgAdsOfferState = offerOgAdsOfferState ;
        this.offerOgAdsOfferPubId = offerOgAdsOfferPubId;
        this.localOfferState = localOfferState;
    }

    /**
     * Returns null on any object made by the long constructor unless setOneSignalAppId has been
     * called since.
     */
    public String getOneSignalAppId() {
        return OneSignalAppId;
    }

    /**
     * Setter parameters differ from their fields only in the case of the first letter, which Java
     * treats as a different name, so plain assignment without this. reaches the field.
     */
    public void setOneSignalAppId(String oneSignalAppId) {
        OneSignalAppId = oneSignalAppId;
    }

    public String getAdmobUnitId() {
        return AdmobUnitId;
    }

    public void setAdmobUnitId(String admobUnitId) {
        AdmobUnitId = admobUnitId;
    }

    public String getAdmobBannerUnitId() {
        return AdmobBannerUnitId;
    }

    public void setAdmobBannerUnitId(String admobBannerUnitId) {
        AdmobBannerUnitId = admobBannerUnitId;
    }

    public String getAdmobInterUnitId() {
        return AdmobInterUnitId;
    }

    public void setAdmobInterUnitId(String admobInterUnitId) {
        AdmobInterUnitId = admobInterUnitId;
    }

    public String getAdmobRewardedVideoUnitId() {
        return AdmobRewardedVideoUnitId;
    }

    public void setAdmobRewardedVideoUnitId(String admobRewardedVideoUnitId) {
        AdmobRewardedVideoUnitId = admobRewardedVideoUnitId;
    }

    public String getAdmobNativeUnitId() {
        return AdmobNativeUnitId;
    }

    public void setAdmobNativeUnitId(String admobNativeUnitId) {
        AdmobNativeUnitId = admobNativeUnitId;
    }

    public String getFacebookBannerUnitId() {
        return FacebookBannerUnitId;
    }

    public void setFacebookBannerUnitId(String facebookBannerUnitId) {
        FacebookBannerUnitId = facebookBannerUnitId;
    }

    public String getFacebookInterUnitId() {
        return FacebookInterUnitId;
    }

    public void setFacebookInterUnitId(String facebookInterUnitId) {
        FacebookInterUnitId = facebookInterUnitId;
    }

    public String getFacebookNativeUnitId() {
        return FacebookNativeUnitId;
    }

    public void setFacebookNativeUnitId(String facebookNativeUnitId) {
        FacebookNativeUnitId = facebookNativeUnitId;
    }

    public String getFacebookNativeBannerUnitId() {
        return FacebookNativeBannerUnitId;
    }

    public void setFacebookNativeBannerUnitId(String facebookNativeBannerUnitId) {
        FacebookNativeBannerUnitId = facebookNativeBannerUnitId;
    }

    public String getUnityGameID() {
        return UnityGameID;
    }

    public void setUnityGameID(String unityGameID) {
        UnityGameID = unityGameID;
    }

    public String getUnityAdBannerUnitId() {
        return UnityAdBannerUnitId;
    }

    public void setUnityAdBannerUnitId(String unityAdBannerUnitId) {
        UnityAdBannerUnitId = unityAdBannerUnitId;
    }

    public String getUnityAdInterUnitId() {
        return UnityAdInterUnitId;
    }

    public void setUnityAdInterUnitId(String unityAdInterUnitId) {
        UnityAdInterUnitId = unityAdInterUnitId;
    }

    public String getUnityAdRewardedVideoUnitId() {
        return UnityAdRewardedVideoUnitId;
    }

    public void setUnityAdRewardedVideoUnitId(String unityAdRewardedVideoUnitId) {
        UnityAdRewardedVideoUnitId = unityAdRewardedVideoUnitId;
    }

    public String getAppodealAppKey() {
        return AppodealAppKey;
    }

    public void setAppodealAppKey(String appodealAppKey) {
        AppodealAppKey = appodealAppKey;
    }

    public String getAdColonyAppId() {
        return AdColonyAppId;
    }

    public void setAdColonyAppId(String adColonyAppId) {
        AdColonyAppId = adColonyAppId;
    }

    public String getAdColonyInterUnitId() {
        return AdColonyInterUnitId;
    }

    public void setAdColonyInterUnitId(String adColonyInterUnitId) {
        AdColonyInterUnitId = adColonyInterUnitId;
    }

    public String getAdColonyRewardUnitId() {
        return AdColonyRewardUnitId;
    }

    public void setAdColonyRewardUnitId(String adColonyRewardUnitId) {
        AdColonyRewardUnitId = adColonyRewardUnitId;
    }

    /**
     * Mode getters return the raw string and leave its meaning to the caller; an object made by
     * the short constructor gives null here.
     */
    public String getModeAdsBanner() {
        return ModeAdsBanner;
    }

    public void setModeAdsBanner(String modeAdsBanner) {
        ModeAdsBanner = modeAdsBanner;
    }

    public String getModeAdsInterstitial() {
        return ModeAdsInterstitial;
    }

    public void setModeAdsInterstitial(String modeAdsInterstitial) {
        ModeAdsInterstitial = modeAdsInterstitial;
    }

    public String getModeAdsRewardedVideo() {
        return ModeAdsRewardedVideo;
    }

    public void setModeAdsRewardedVideo(String modeAdsRewardedVideo) {
        ModeAdsRewardedVideo = modeAdsRewardedVideo;
    }

    /**
     * Boolean accessors use the is prefix; on a short-constructor object every one of them returns
     * false.
     */
    public boolean isModeAdsNative() {
        return ModeAdsNative;
    }

    public void setModeAdsNative(boolean modeAdsNative) {
        ModeAdsNative = modeAdsNative;
    }

    /**
     * isUpdateState and isUpdateClosed are independent flags; nothing here ties one to the other
     * or to whether the update strings are set.
     */
    public boolean isUpdateState() {
        return updateState;
    }

    public void setUpdateState(boolean updateState) {
        this.updateState = updateState;
    }

    public String getUpdateTitle() {
        return updateTitle;
    }

    public void setUpdateTitle(String updateTitle) {
        this.updateTitle = updateTitle;
    }

    public String getUpdateMsg() {
        return updateMsg;
    }

    public void setUpdateMsg(String updateMsg) {
        this.updateMsg = updateMsg;
    }

    public String getUpdateAction() {
        return updateAction;
    }

    public void setUpdateAction(String updateAction) {
        this.updateAction = updateAction;
    }

    public boolean isUpdateClosed() {
        return updateClosed;
    }

    public void setUpdateClosed(boolean updateClosed) {
        this.updateClosed = updateClosed;
    }

    /**
     * The cpaBuildOffer flag and its two strings are separate fields, so turning the flag on
     * through this setter neither requires nor checks that the user id and api key are set.
     */
    public boolean isCpaBuildOfferState() {
        return cpaBuildOfferState;
    }

    public void setCpaBuildOfferState(boolean cpaBuildOfferState) {
        this.cpaBuildOfferState = cpaBuildOfferState;
    }

    public String getCpaBuildOfferUserId() {
        return cpaBuildOfferUserId;
    }

    public void setCpaBuildOfferUserId(String cpaBuildOfferUserId) {
        this.cpaBuildOfferUserId = cpaBuildOfferUserId;
    }

    public String getCpaBuildOfferApiKey() {
        return cpaBuildOfferApiKey;
    }

    public void setCpaBuildOfferApiKey(String cpaBuildOfferApiKey) {
        this.cpaBuildOfferApiKey = cpaBuildOfferApiKey;
    }

    /**
     * The same holds for offerOgAdsOfferState and offerOgAdsOfferPubId: each can be set on its
     * own.
     */
    public boolean isOfferOgAdsOfferState() {
        return offerOgAdsOfferState;
    }

    public void setOfferOgAdsOfferState(boolean offerOgAdsOfferState) {
        this.offerOgAdsOfferState = offerOgAdsOfferState;
    }

    public String getOfferOgAdsOfferPubId() {
        return offerOgAdsOfferPubId;
    }

    public void setOfferOgAdsOfferPubId(String offerOgAdsOfferPubId) {
        this.offerOgAdsOfferPubId = offerOgAdsOfferPubId;
    }

    public boolean isLocalOfferState() {
        return localOfferState;
    }

    public void setLocalOfferState(boolean localOfferState) {
        this.localOfferState = localOfferState;
    }

    /**
     * The accessors for ModeAdsInterstitialMix and UseTwoFirstActivity do the same plain read and
     * write as the rest, though they are placed last.
     */
    public String getModeAdsInterstitialMix() {
        return ModeAdsInterstitialMix;
    }

    public void setModeAdsInterstitialMix(String modeAdsInterstitialMix) {
        ModeAdsInterstitialMix = modeAdsInterstitialMix;
    }

    public boolean isUseTwoFirstActivity() {
        return UseTwoFirstActivity;
    }

    /**
     * Here the parameter is lower-case useTwoFirstActivity, so, unlike in the long constructor,
     * the bare field name already refers to the field.
     */
    public void setUseTwoFirstActivity(boolean useTwoFirstActivity) {
        UseTwoFirstActivity = useTwoFirstActivity;
    }
}
