package d5;

/** Value supplied by ApiConfig as an image-pipeline setting supplier. */
public class b_2 {
}
