package com.soltadex.utility;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

/**
 * It converts the Input stream
 */
public class DataUtils {

	/**
	 * It is used to convert All inputStream data to byte to array
	 * 
	 * @param data
	 * @return byteArray of the data
	 */
	public static byte[] convertStreamToBytes(InputStream data) {
		byte[] buffer = new byte[1024];
		int bytesRead;
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		try {
			// Reads in 1024-byte chunks until end of stream. The stream is not closed here, so the
			// caller owns it.
			while ((bytesRead = data.read(buffer)) != -1) {
				output.write(buffer, 0, bytesRead);
			}
			// Any read failure, including a null stream, is caught, printed and turned into a null
			// return.
			return output.toByteArray();
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		return null;
	}

	/**
	 * It is used to get the file data in byte[] format
	 * 
	 * @param path
	 * @return byte[] of the data
	 */
	public static byte[] getFileData(String path) {
		try (FileInputStream fileInputStream = getFileInputStream(path)) {
			// If the file cannot be opened, the null stream fails inside convertStreamToBytes, so
			// this returns null instead of throwing.
			return convertStreamToBytes(fileInputStream);
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		return null;

	}

	/**
	 * It is used to convert the file into inputStream
	 * 
	 * @param path
	 * @return input stream of the data
	 */
	public static FileInputStream getFileInputStream(String path) {
		FileInputStream fileInputStream;
		File file;
		try {
			file = new File(path);
			fileInputStream = new FileInputStream(file);
			return fileInputStream;
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		return null;
	}

}
