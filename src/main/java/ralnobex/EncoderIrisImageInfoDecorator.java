/*
 * Wraps an encoder IrisImageInfo so callers read and write its image metrics through one object,
 * with a quality status integer and a cross-reference GUID kept beside it. Every getter and setter
 * except getXRefGUID forwards straight to the wrapped instance, so the decorator holds no copy of
 * those values. A change made through it is seen by anything else holding the same IrisImageInfo.
 * Equality and hashing both defer to the wrapped info, so two decorators over equal infos count as
 * equal whatever their own status or GUID fields hold.
 */
package ralnobex;

import external.ralnobex32.build42.SMEncoderWebService.EyeType;
import external.ralnobex32.build42.SMEncoderWebService.IrisImageInfo;
import external.ralnobex32.build42.SMEncoderWebService.IrisImageQualityStatus;

import java.io.Serializable;

/**
 * Decorator class to extend IrisImageInfo and add the XREF_GUID
 */
class EncoderIrisImageInfoDecorator implements Serializable {

    /**
     * The wrapped info, which stays null after the no-argument constructor; every forwarding
     * method dereferences it, so it must be set before any of them is called.
     */
    IrisImageInfo irisImageInfo;
    /**
     * Starts at -1, the value kept when the no-argument constructor is used; the two-argument
     * constructor overwrites it with the caller's status.
     */
    int irisImageQualitySuccess =-1;

    /**
     * Read by getXRefGUID; neither constructor assigns it, so a freshly built decorator reports
     * null.
     */
    String xRefGUID =null;

    /**
     * Leaves irisImageInfo null and the status at -1.
     */
    public EncoderIrisImageInfoDecorator(){
        super();
    }

    /**
     * Chains to the no-argument constructor first, then stores the given info by reference and the
     * status as given, with no check for null or for the status range.
     */
    public EncoderIrisImageInfoDecorator(IrisImageInfo irisImageInfo, int irisImageQualityStatus){
        this();
        this.irisImageInfo =irisImageInfo;
        this.irisImageQualitySuccess=irisImageQualityStatus;
    }


    /**
     * A decorator argument is compared by the info it wraps; any other argument goes unchanged to
     * the wrapped object's equals. hashCode below delegates the same way, which keeps the two
     * consistent.
     */
    public boolean equals(Object obj) {
        if (obj instanceof EncoderIrisImageInfoDecorator) {
            obj = ((EncoderIrisImageInfoDecorator) obj).irisImageInfo;
        }
        // Throws NullPointerException when this decorator wraps nothing, since the call goes
        // through irisImageInfo.
        return irisImageInfo.equals(obj);
    }


    /**
     * The only accessor that reads a field of the decorator itself rather than the wrapped info.
     */
    public String getXRefGUID(){
        return xRefGUID;
    }

    public int getVersion(){
        return irisImageInfo.getVersion();
    }

    /**
     * Setters write through to the shared IrisImageInfo; nothing is buffered or range-checked
     * here.
     */
    public void setVersion(int version){
        irisImageInfo.setVersion( version);
    }

    public IrisImageQualityStatus getImageQualityStatus(){
        return irisImageInfo.getImageQualityStatus();
    }

    public void setImageQualityStatus(IrisImageQualityStatus imageQualityStatus){
        irisImageInfo.setImageQualityStatus(imageQualityStatus);
    }

    /**
     * Iris radius and centre coordinates pass through as ints, unchanged in value or unit.
     */
    public int getIrisRadius(){
        return irisImageInfo.getIrisRadius();
    }

    public void setIrisRadius(int irisRadius){
        irisImageInfo.setIrisRadius(irisRadius);
    }

    public int getIrisCenterX() {
        return irisImageInfo.getIrisCenterX();
    }

    public void setIrisCenterX(int irisCenterX){
        irisImageInfo.setIrisCenterX(irisCenterX);
    }

    public int getIrisCenterY() {
        return irisImageInfo.getIrisCenterY();
    }

    public void setIrisCenterY(int irisCenterY){
        irisImageInfo.setIrisCenterY(irisCenterY);
    }

    public int getIrisValidBits() {
        return irisImageInfo.getIrisValidBits();
    }

    public void setIrisValidBits(int irisValidBits){
        irisImageInfo.setIrisValidBits(irisValidBits);
    }

    public int getIrisPercentVisible() {
        return irisImageInfo.getIrisPercentVisible();
    }

    public void setIrisPercentVisible(int irisPercentVisible){
        irisImageInfo.setIrisPercentVisible(irisPercentVisible);
    }

    public int getIrisAverageIntensity() {
        return irisImageInfo.getIrisAverageIntensity();
    }

    public void setIrisAverageIntensity(int irisAverageIntensity){
        irisImageInfo.setIrisAverageIntensity(irisAverageIntensity);
    }

    /**
     * Contrast and texture energy are floats, unlike the integer iris metrics above, and are
     * forwarded without rounding.
     */
    public float getIrisScleraContrast() {
        return irisImageInfo.getIrisScleraContrast();
    }

    public void setIrisScleraContrast(float irisScleraContrast){
        irisImageInfo.setIrisScleraContrast(irisScleraContrast);
    }

    public float getIrisPupilContrast() {
        return irisImageInfo.getIrisPupilContrast();
    }

    public void setIrisPupilContrast(float irisPupilContrast){
        irisImageInfo.setIrisPupilContrast(irisPupilContrast);
    }

    public float getIrisTextureEnergy() {
        return irisImageInfo.getIrisTextureEnergy();
    }

    public void setIrisTextureEnergy(float irisTextureEnergy){
        irisImageInfo.setIrisTextureEnergy(irisTextureEnergy);
    }

    /**
     * Pupil radius and centre accessors mirror the iris ones and use the same wrapped object.
     */
    public int getPupilRadius() {
        return irisImageInfo.getPupilRadius();
    }

    public void setPupilRadius(int pupilRadius){
        irisImageInfo.setPupilRadius(pupilRadius);
    }

    public int getPupilCenterX() {
        return irisImageInfo.getPupilCenterX();
    }

    public void setPupilCenterX(int pupilCenterX){
        irisImageInfo.setPupilCenterX(pupilCenterX);
    }

    public int getPupilCenterY() {
        return irisImageInfo.getPupilCenterY();
    }

    public void setPupilCenterY(int pupilCenterY){
        irisImageInfo.setPupilCenterY(pupilCenterY);
    }

    public int getFocusValue() {
        return irisImageInfo.getFocusValue();
    }

    public void setFocusValue(int focusValue){
        irisImageInfo.setFocusValue(focusValue);
    }

    /**
     * Best-image index, start and length pass through unchanged; no consistency among the three is
     * enforced here.
     */
    public int getBestImageIndex() {
        return irisImageInfo.getBestImageIndex();
    }

    public void setBestImageIndex(int bestImageIndex) {
        irisImageInfo.setBestImageIndex(bestImageIndex);
    }

    public int getBestImageStart() {
        return irisImageInfo.getBestImageStart();
    }

    public void setBestImageStart(int bestImageStart){
        irisImageInfo.setBestImageStart(bestImageStart);
    }
    public int getBestImageLength() {
        return irisImageInfo.getBestImageLength();
    }

    public void setBestImageLength(int bestImageLength){
        irisImageInfo.setBestImageLength(bestImageLength);
    }

    /**
     * Image eye type and encoding eye type are separate properties of the wrapped info, read and
     * written independently.
     */
    public EyeType getImageEyeType() {
        return irisImageInfo.getImageEyeType();
    }

    public void setImageEyeType(EyeType imageEyeType){
        irisImageInfo.setImageEyeType(imageEyeType);
    }

    public EyeType getEncodingEyeType() {
        return irisImageInfo.getEncodingEyeType();
    }


    public void setEncodingEyeType(EyeType encodingEyeType){
        irisImageInfo.setEncodingEyeType(encodingEyeType);
    }


    /**
     * The float quality score lives on the wrapped info and is distinct from the integer status
     * field held by the decorator.
     */
    public float getIrisQualityScore() {
        return irisImageInfo.getIrisQualityScore();
    }

    public void setIrisQualityScore(float irisQualityScore){
        irisImageInfo.setIrisQualityScore(irisQualityScore);
    }

    /**
     * Like equals, this throws NullPointerException when no info is wrapped.
     */
    public int hashCode() {
        return irisImageInfo.hashCode();
    }

}
