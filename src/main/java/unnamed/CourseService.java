package unnamed;

/**
 * Retrofit service of a course's ke API.
 */
public interface CourseService {
}
