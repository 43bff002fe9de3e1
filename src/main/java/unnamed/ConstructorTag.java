package unnamed;

/**
 * Empty type whose only shown use is as an extra parameter selecting the public JumpActionObserver
 * and PhoneCallListAdapter constructors.
 */
public class ConstructorTag
{
}
