package unnamed;

/**
 * Empty type whose only shown use is as an extra parameter selecting the public JumpActionObserver
 * constructor.
 */
public class ConstructorTag
{
}
