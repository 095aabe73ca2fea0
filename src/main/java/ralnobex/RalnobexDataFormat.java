/*
 * Type-safe enumeration of iris data formats, each pairing an integer code from RalnobexCodes with
 * the matching web service format string. Each constant's constructor registers it in a shared
 * static table keyed by code, and fromValue looks codes up there. readResolve uses the same
 * lookup, so deserialization yields the registered instance, and that is what lets equals compare
 * by identity.
 */
package ralnobex;

import external.ralnobex32.build42.SMEncoderWebService.IrisCodeFormat;
import external.ralnobex32.build42.SMIrisWebService.IrisDataFormat;

import java.io.ObjectStreamException;
import java.util.HashMap;

public class RalnobexDataFormat {

    private Integer _value_;
    private String _internalValue_;
    /**
     * Must stay declared before the constants below. Static initialisers run top to bottom, so if
     * this line moved after them the table would still be null when their constructors call put.
     */
    private static HashMap _table_ = new HashMap();

    protected RalnobexDataFormat(Integer value, String internalValue) {

        _value_ = value;
        _internalValue_ = internalValue;
        _table_.put(_value_, this);
    }

    /**
     * Boxed codes used as table keys. The six codes 11 to 16 are all distinct, so no registration
     * overwrites another.
     */
    public static final Integer _TEMPLATE_LONGCODE = Integer.valueOf(RalnobexCodes.IRISDATA_LONGCODE_TEMPLATE);
    public static final Integer _TEMPLATE_SHORTCODE = Integer.valueOf(RalnobexCodes.IRISDATA_SHORTCODE_TEMPLATE);
    public static final Integer _IMAGE_BMP = Integer.valueOf(RalnobexCodes.IRISDATA_IMAGE_BMP);
    public static final Integer _IMAGE_RAW_640x480 = Integer.valueOf(RalnobexCodes.IRISDATA_IMAGE_RAW_640x480);

    public static final Integer _IRISCODE_TEMPLATE_LONGCODE = Integer.valueOf(RalnobexCodes.IRISCODE_LONGCODE_TEMPLATE);
    public static final Integer _IRISCODE_TEMPLATE_SHORTCODE = Integer.valueOf(RalnobexCodes.IRISCODE_SHORTCODE_TEMPLATE);


    public static final RalnobexDataFormat IRISCODE_TEMPLATE_LONGCODE = new RalnobexDataFormat(_IRISCODE_TEMPLATE_LONGCODE, IrisCodeFormat.IRISCODE_FORMAT_LONGCODE.getValue());
    public static final RalnobexDataFormat IRISCODE_TEMPLATE_SHORTCODE = new RalnobexDataFormat(_IRISCODE_TEMPLATE_SHORTCODE, IrisCodeFormat.IRISCODE_FORMAT_SHORTCODE.getValue());

    public static final RalnobexDataFormat TEMPLATE_LONGCODE = new RalnobexDataFormat(_TEMPLATE_LONGCODE, IrisDataFormat.TEMPLATE_LONGCODE.getValue());
    public static final RalnobexDataFormat TEMPLATE_SHORTCODE = new RalnobexDataFormat(_TEMPLATE_SHORTCODE, IrisDataFormat.TEMPLATE_SHORTCODE.getValue());

    public static final RalnobexDataFormat IMAGE_BMP = new RalnobexDataFormat(_IMAGE_BMP, IrisDataFormat.IMAGE_BMP.getValue());
    public static final RalnobexDataFormat IMAGE_RAW_640x480 = new RalnobexDataFormat(_IMAGE_RAW_640x480, IrisDataFormat.IMAGE_RAW_640x480.getValue());

    protected String getInternalValue() {
        return _internalValue_;
    }

    public Integer getValue() {
        return _value_;
    }

    public static RalnobexDataFormat fromValue(Integer value)
            throws IllegalArgumentException {
        // Example: fromValue(13) returns TEMPLATE_LONGCODE, while an unregistered code such as 10,
        // or null, throws IllegalArgumentException with no message.
        RalnobexDataFormat enumeration = (RalnobexDataFormat) _table_.get(value);
        if (enumeration == null)
            throw new IllegalArgumentException();
        return enumeration;
    }

    public boolean equals(Object obj) {
        return (obj == this);
    }

    public int hashCode() {
        // Hashes the decimal code string, for example "13"; this agrees with identity equals
        // because each code has exactly one instance.
        return toString().hashCode();
    }

    public String toString() {
        return _value_.toString();
    }

    public Object readResolve() throws ObjectStreamException {
        return fromValue(_value_);
    }

}
