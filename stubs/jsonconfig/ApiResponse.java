// Stand-in for an obfuscated JSON decoder configuration that R8-merged lambdas fill (which library holds it the code does not show): the three settings they set.
package jsonconfig;

public final class ApiResponse {
    public boolean ignoreUnknownKeys;
    public String classDiscriminator = "type";
    public boolean classDiscriminatorEnabled;
}
