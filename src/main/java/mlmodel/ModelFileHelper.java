package mlmodel;

import common.Logger;

import files.FileStore;

/** Holds the package names of the model types and the file store for model files. */
public class ModelFileHelper {
    private static final Logger logger = new Logger("ModelFileHelper", "");
    /** Package name for translate models. */
    public static final String TRANSLATE_MODEL_PACKAGE =
            String.format("com.google.mlkit.%s.models", "translate");

    /** Package name for custom models. */
    public static final String CUSTOM_MODEL_PACKAGE =
            String.format("com.google.mlkit.%s.models", "custom");

    /** Package name for base models. */
    static final String BASE_MODEL_PACKAGE =
            String.format("com.google.mlkit.%s.models", "base");

    private final FileStore fileHelper;

    /**
     * The store is kept as given, and a null helper is accepted without a check.
     */
    public ModelFileHelper(FileStore helper) {
        fileHelper = helper;
    }
}
