package com.evdeto.paint4u.helper;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import java.io.IOException;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import android.util.Log;

/**
 * Reads XML answers. Names are matched as written, prefix included ("user:firstName").
 */
public class XMLParser {

	/**
	 * Returns the parsed document, or an empty one when the text is not XML (for example an error
	 * message in place of an answer).
	 */
	public Document getDomElement(String xml) {
		DocumentBuilder db;
		try {
			db = DocumentBuilderFactory.newInstance().newDocumentBuilder();
		} catch (ParserConfigurationException e) {
			throw new IllegalStateException(e);
		}
		try {
			return db.parse(new InputSource(new StringReader(xml)));
		} catch (SAXException e) {
			Log.e("XMLParser", "Not XML: " + e.getMessage());
		} catch (IOException e) {
			Log.e("XMLParser", "Not XML: " + e.getMessage());
		}
		return db.newDocument();
	}

	/** The text of the first element of that tag name under the element, or "". */
	public String getValue(Element item, String tag) {
		NodeList n = item.getElementsByTagName(tag);
		return n.getLength() > 0 ? n.item(0).getTextContent() : "";
	}
}
