/*
 * Holds shared user messages, font asset names, a request timeout, the registration lookup URLs
 * and vehicle field labels, plus two helpers that load the bundled Roboto fonts.
 */
package com.galnovo.rtoandfuel;

import android.content.Context;
import android.graphics.Typeface;

public class rtoandfuel_Utils {
    public static final String EMPTY = "Please enter registration number";
    public static final String EMPTY_LIST = "Empty history List";
    public static final String VALID_REGISTRATION = "Enter valid registration number.";

    public static final String PLEASE_WAIT = "Please wait...";
    public static final String CONNECT = "Please check internet connection.";
    public static final String ROBOT_BOLD = "Roboto-Bold_0.ttf";
    public static final String ROBOT_MEDIUM = "Roboto-Medium_0.ttf";

    /**
     * 120 seconds in milliseconds: 1000 * 120 = 120000.
     */
    public static final int SERVER_TIMEOUT = 1000 * 120;
    public static final String RESULT_NOT_FOUND = "Result not found.";
    public static final String SERVER_DOWN = "server is down or internet please try again";
    public static final String REG_NOT_EXIT = "Registration No. does not exist!!!";
    public static final String BUNDLE_REG_LIST = "reg";
    public static final String VEHICLE_INFO = "For information of other vehicles, download Vehicle info app. ";
    /**
     * Read from the JVM system property rtoandfuel.registration when it is set, otherwise the
     * literal default; SUB_URL appends a path that starts with a slash, so an override should not
     * end in one.
     */
    public static final String BASE_URL = System.getProperty("rtoandfuel.registration", "https://parivahan.gov.in/rcdlstatus");
    public static final String SUB_URL = BASE_URL + "/vahan/rcDlHome.xhtml";
    /**
     * Twelve labels in a fixed order.
     */
    public static final String[] VEHICLE_TITLE = new String[]{"Registration No.", "Chassis No.", "Engine No.", "FitUpto", "Fuel Type",
            "Insurance Upto", "Maker Name", "Owner Name", "Registration Date", "Rto Name", "Vehicle Class", "Fuel Norms"};

    /**
     * Loads the asset again on each call; Typeface.createFromAsset throws a RuntimeException when
     * the font file is not found.
     */
    public static Typeface setRobotBold(Context context) {
        return Typeface.createFromAsset(context.getAssets(), ROBOT_BOLD);
    }

    public static Typeface setRobotMedium(Context context) {
        return Typeface.createFromAsset(context.getAssets(), ROBOT_MEDIUM);
    }
}
