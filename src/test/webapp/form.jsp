<%@ page contentType="text/html;charset=UTF-8" %>
<p>Saved: ${saved}</p>
<p>Received ${received}</p>
<form method="post">
  Name <input name="user.full_name" value="${param['user.full_name']}"> ${errors['user.full_name']}
  Email <input name="user.email" value="${param['user.email']}"> ${errors['user.email']}
  Age <input name="user.age" value="${param['user.age']}"> ${errors['user.age']}
  Member <input name="user.member" value="${param['user.member']}"> ${errors['user.member']}
  <button>Save</button>
</form>
