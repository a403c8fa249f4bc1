package in.fenmetra;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="in.fenmetra.permission.C2D_MESSAGE";
    }
}
