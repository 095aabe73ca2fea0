/*
 * Maps the long and short iris code formats to the encoder service's format strings, keyed by
 * integer code. fromValue and readResolve return the single registered instance for each code, so
 * identity equals holds across lookups and deserialization.
 */
package ralnobex;

import external.ralnobex32.build42.SMEncoderWebService.IrisCodeFormat;

import java.io.ObjectStreamException;
import java.util.HashMap;

/**
 * Same registration pattern as RalnobexDataFormat, but limited to the two iris code formats. Codes 15
 * and 16 go into this class's own table, separate from the one in RalnobexDataFormat.
 */
public class RalnobexEncodeFormat {

    private Integer _value_;
    private String _internalValue_;
    /**
     * Declared before the constants so it exists when their constructors register; static fields
     * initialise in textual order.
     */
    private static HashMap _table_ = new HashMap();

    protected RalnobexEncodeFormat(Integer value, String internalValue) {

        _value_ = value;
        _internalValue_ = internalValue;
        _table_.put(_value_, this);
    }

    /**
     * These share names with RalnobexDataFormat's fields but hold codes 15 and 16, not 13 and 14,
     * so the same-named constants in the two classes differ.
     */
    public static final Integer _TEMPLATE_LONGCODE = Integer.valueOf(RalnobexCodes.IRISCODE_LONGCODE_TEMPLATE);
    public static final Integer _TEMPLATE_SHORTCODE = Integer.valueOf(RalnobexCodes.IRISCODE_SHORTCODE_TEMPLATE);

    public static final RalnobexEncodeFormat TEMPLATE_LONGCODE = new RalnobexEncodeFormat(_TEMPLATE_LONGCODE, IrisCodeFormat.IRISCODE_FORMAT_LONGCODE.getValue());
    public static final RalnobexEncodeFormat TEMPLATE_SHORTCODE = new RalnobexEncodeFormat(_TEMPLATE_SHORTCODE, IrisCodeFormat.IRISCODE_FORMAT_SHORTCODE.getValue());

    protected String getInternalValue() {
        return _internalValue_;
    }

    public Integer getValue() {
        return _value_;
    }

    public static RalnobexEncodeFormat fromValue(Integer value)
            throws IllegalArgumentException {
        // fromValue(13) throws IllegalArgumentException here even though RalnobexDataFormat
        // accepts it, because only 15 and 16 are registered in this table.
        RalnobexEncodeFormat enumeration = (RalnobexEncodeFormat) _table_.get(value);
        if (enumeration == null)
            throw new IllegalArgumentException();
        return enumeration;
    }

    public boolean equals(Object obj) {
        return (obj == this);
    }

    public int hashCode() {
        return toString().hashCode();
    }

    public String toString() {
        return _value_.toString();
    }

    public Object readResolve() throws ObjectStreamException {
        return fromValue(_value_);
    }

}
