package inject;

/**
 * Gives an instance of one binding each time get is called.
 */
public interface InstanceProvider {
    Object get();
}
