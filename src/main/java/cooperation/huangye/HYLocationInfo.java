package cooperation.huangye;

/**
 * A position, the user's or a business's: coordinates in millionths of a degree, the city name,
 * the address and the distance in metres as text (null when unknown).
 */
public class HYLocationInfo
{
  public long latitude;
  public long longitude;
  public String city;
  public String address;
  public String distance;
}
