package cooperation.huangye;

/**
 * Switch of the voice calls to businesses (C2B). They are placed only for the businesses of the
 * map that the host delivers (HYIvrBusinessCache), so the switch itself stays on.
 */
public class C2BUtils
{
  public static boolean isC2BEnabled()
  {
    return true;
  }
}
