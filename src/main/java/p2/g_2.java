package p2;

/**
 * The inline HTML inline processor.
 */
public class g_2 extends h_2 {
}
