/*
 * Drives the encoder web service locator against the test server: its service and port names, an
 * endpoint set by port name, a version call, a one-to-one match of two templates, and refusal of
 * an unknown port name.
 */
package ralnobex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import javax.xml.namespace.QName;
import javax.xml.rpc.ServiceException;
import javax.xml.rpc.holders.StringHolder;

import org.junit.Test;

import external.ralnobex32.build42.SMEncoderWebService.EncoderSuccessCode;
import external.ralnobex32.build42.SMEncoderWebService.SMEncoderWebServiceLocator;
import external.ralnobex32.build42.SMEncoderWebService.SMEncoderWebServiceSoap_PortType;
import external.ralnobex32.build42.SMEncoderWebService.holders.EncoderSuccessCodeHolder;
import external.ralnobex32.build42.SMEncoderWebService.holders.OneToOneMatchInfoHolder;

public class EncoderLocatorTest {

	@Test
	public void portsFromTheLocatorCallTheAddressSetForThem() throws Exception {
		SMEncoderWebServiceLocator locator = new SMEncoderWebServiceLocator();
		assertEquals(new QName("urn:SMEncoderWebService", "SMEncoderWebService"), locator.getServiceName());
		assertEquals(new QName("urn:SMEncoderWebService", "SMEncoderWebServiceSoap"), locator.getPorts().next());
		// Set before the port is created, so the version call goes to the test server.
		locator.setEndpointAddress("SMEncoderWebServiceSoap", Fixture.STAND_IN.getEncoderUrl());
		EncoderSuccessCodeHolder code = new EncoderSuccessCodeHolder();
		StringHolder version = new StringHolder(), build = new StringHolder();
		locator.getSMEncoderWebServiceSoap().getVersionInfo(code, version, build);
		assertEquals(EncoderSuccessCode.ENCODER_SUCCESS, code.value);
		assertNotNull(version.value);

		// A port looked up by its interface class uses the address set above.
		SMEncoderWebServiceSoap_PortType port = (SMEncoderWebServiceSoap_PortType) locator.getPort(SMEncoderWebServiceSoap_PortType.class);
		byte[] template = Fixture.template();
		byte[] seenAgain = template.clone();
		// XOR with 0x07 flips the three low bits of one byte, so 3 of the 256 × 8 = 2048 bits
		// differ, a distance of 3/2048, about 0.00146.
		seenAgain[5] ^= 0x07;
		OneToOneMatchInfoHolder info = new OneToOneMatchInfoHolder();
		port.match1To1(template, seenAgain, code, info);
		assertEquals(EncoderSuccessCode.ENCODER_SUCCESS, code.value);
		assertEquals(2048, info.value.getBitsCompared());
		assertEquals(3, info.value.getBitsMismatched());
		assertEquals(3f / 2048, info.value.getHammingDistance(), 1e-6);
		try {
			// A port name other than SMEncoderWebServiceSoap is refused with ServiceException.
			locator.setEndpointAddress("OtherPort", Fixture.STAND_IN.getEncoderUrl());
			fail("set the address of an unknown port");
		}
		catch (ServiceException expected) {
		}
	}
}
