/*
 * Tests three helpers. It checks the sepia filter's per-channel arithmetic on a three-pixel
 * bitmap. It checks that settings written through one ConfigPre are read back by a new one on the
 * same context. It checks that XMLParser reads prefixed elements from an Atom feed and gives an
 * empty document for text that isn't XML.
 */
package com.evdeto.paint4u.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

	@Test
	public void sepiaAddsToTheGreyLevelClampsAndKeepsAlpha() {
		Bitmap src = Bitmap.createBitmap(3, 1, Bitmap.Config.ARGB_8888);
		src.setPixel(0, 0, Color.rgb(100, 150, 200));
		src.setPixel(1, 0, Color.WHITE);
		src.setPixel(2, 0, Color.argb(128, 0, 0, 0));
		// Grey level of (100, 150, 200): 30 + 88.5 + 22 = 140.5.
		Bitmap sepia = CommonHelper.createSepiaToningEffect(src, 1, 43, 20, 0);
		// Expected values are the truncated grey 140 plus each channel's amount: 140+43=183,
		// 140+20=160, 140+0=140.
		assertEquals(Color.rgb(183, 160, 140), sepia.getPixel(0, 0));
		// White's grey is 255, so a positive amount clamps back to 255.
		assertEquals(Color.WHITE, sepia.getPixel(1, 0));
		assertEquals(128, Color.alpha(sepia.getPixel(2, 0)));
		// Depth 2 doubles the amounts: white's red is 255−200=55, and grey 140−200 clamps to 0.
		Bitmap dark = CommonHelper.createSepiaToningEffect(src, 2, -100, 0, 0);
		assertEquals(Color.rgb(55, 255, 255), dark.getPixel(1, 0));
		assertEquals(Color.rgb(0, 140, 140), dark.getPixel(0, 0));
	}

	@Test
	public void settingsAreThereAgainForANewInstance() {
		Context context = RuntimeEnvironment.getApplication();
		ConfigPre config = new ConfigPre(context);
		config.setBorderSize(25);
		config.setTextFill(false);
		// A separate instance, so the values must come from what the setters stored.
		ConfigPre again = new ConfigPre(context);
		assertEquals(25, again.getSizeBorder());
		assertFalse(again.isfill);
	}

	@Test
	public void xmlParserReadsAShutterflyAnswerAndTakesAnErrorTextAsAnEmptyDocument() {
		String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><feed xmlns=\"http://www.w3.org/2005/Atom\""
				+ " xmlns:user=\"http://user.openfly.shutterfly.com/v1.0\"><entry><title>auth</title>"
				+ "<user:firstName>Ann</user:firstName><user:newAuthToken>tok123</user:newAuthToken></entry></feed>";
		XMLParser parser = new XMLParser();
		Document doc = parser.getDomElement(xml);
		Element entry = (Element) doc.getElementsByTagName("entry").item(0);
		assertEquals("Ann", parser.getValue(entry, "user:firstName"));
		assertEquals("tok123", parser.getValue(entry, "user:newAuthToken"));
		// An absent element gives an empty string, not null.
		assertEquals("", parser.getValue(entry, "user:lastName"));
		// Plain text gives an empty document with no entries instead of an exception.
		assertEquals(0, parser.getDomElement("No error!").getElementsByTagName("entry").getLength());
	}
}
