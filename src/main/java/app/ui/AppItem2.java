package app.ui;

import java.io.Serializable;

/**
 * Serializable, so a whole item can travel in an Intent or Bundle. Unset fields stay null.
 */
public class AppItem2 implements Serializable
{
    public String text1;
    public String text2;
    public String text3;
    public String text4;
    public String text5;
    public String text6;
    public String text7;
}
