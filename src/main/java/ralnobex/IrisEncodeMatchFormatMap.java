/*
 * Translates the encoder's iris code format into the matcher's data format through a fixed static
 * map.
 */
package ralnobex;

import external.ralnobex32.build42.SMEncoderWebService.IrisCodeFormat;
import external.ralnobex32.build42.SMIrisWebService.IrisDataFormat;

import java.util.HashMap;

/**
 * Mapping utility between the Encoder and Matcher IrisCodeFormat.
 */
class IrisEncodeMatchFormatMap {
	/**
	 * Filled once in the static block with exactly two pairs: long code to long template and short
	 * code to short template.
	 */
	private static HashMap<IrisCodeFormat, IrisDataFormat> irisCodes = new  HashMap<IrisCodeFormat, IrisDataFormat>();
	static{
		irisCodes.put(IrisCodeFormat.IRISCODE_FORMAT_LONGCODE, IrisDataFormat.TEMPLATE_LONGCODE);
		irisCodes.put(IrisCodeFormat.IRISCODE_FORMAT_SHORTCODE, IrisDataFormat.TEMPLATE_SHORTCODE);
	}
	
	protected static IrisDataFormat getMatchFormat(IrisCodeFormat irisCodeFormat) throws Exception{
		// A null format, or any format besides those two, throws IllegalArgumentException; a valid
		// format is looked up twice.
		if(null==irisCodes.get(irisCodeFormat)){
			throw new IllegalArgumentException("Invalid IrisCodeFormat " + irisCodeFormat);
		}		
		return irisCodes.get(irisCodeFormat);
	}
}
